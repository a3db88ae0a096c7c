/*
 * Applies the two site responses to the edit screen. Message 0 carries the loaded site profile: it
 * is decoded, parsed into Personal and, on status 1, copied into the name, type, time and price
 * views with unit suffixes. Message 1 carries the save result, read as raw JSON through its
 * statusCode field.
 */
package com.tortato.activity;

import android.os.Handler;
import android.os.Message;

import com.tortato.bean.Personal;
import com.tortato.util.ToastUtil;
import com.tortato.util.CommonUtil;
import com.tortato.view.AlertDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据返回结果返回相应结果
 */
@SuppressWarnings("deprecation")
class UpDataSiteHandler extends Handler {
	
	final UpDataSiteActivity activity;
		
	UpDataSiteHandler(UpDataSiteActivity activity){
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			if (msg.obj != null) {
				String result = CommonUtil.decode((String) msg.obj);
				activity.personal = activity.gson.fromJson(result, Personal.class);
				// Suffixes are appended to the raw values; for example, a type of 5 shows as 5人制
				// and a price_d of 200 as 200元.
				if (activity.personal.getStatusCode().equals("1")) {
					activity.nameText.setText(activity.personal.getData()
							.getPlace_name() + "场");
					activity.typeText.setText(activity.personal.getData()
							.getType() + "人制");
					activity.timeDayText.setText(activity.personal.getData()
							.getTime_d());
					activity.timeNightText.setText(activity.personal.getData()
							.getTime_n());
					activity.timeDay2Text.setText(activity.personal.getData()
							.getTime_d2());
					activity.timeNight2Text.setText(activity.personal.getData()
							.getTime_n2());
					activity.priceDayText.setText(activity.personal.getData()
							.getPrice_d() + "元");
					activity.priceNightText.setText(activity.personal.getData()
							.getPrice_n() + "元");
					activity.priceDay2Text.setText(activity.personal.getData()
							.getPrice_d2() + "元");
					activity.priceNight2Text.setText(activity.personal.getData()
							.getPrice_n2() + "元");
				} else {
					ToastUtil.show(activity, "请求失败");
				}
			}
			break;
		case 1:
			if (msg.obj != null) {
				String result = CommonUtil.decode((String) msg.obj);
				try {
					JSONObject jsonObject = new JSONObject(result);
					String isSuccess = jsonObject.getString("statusCode");
					// Status 1 shows a success dialog whose confirm returns result 0 and closes
					// the screen. Codes 2, -101 and -102 each get a toast, and any other code
					// shows nothing.
					if (isSuccess.equals("1")) {
						AlertDialogBuilder builder = new AlertDialogBuilder(activity, 1);  
						builder.setMessage("修改成功");
						builder.setPositiveButton("确认", new UpDataSiteSuccessListener(this));
						builder.create().show();
					} else if (isSuccess.equals("2")) {
						ToastUtil.show(activity, "已有相同名称");
					}
					else if (isSuccess.equals("-101")) {
						ToastUtil.show(activity, "修改失败");
					}
					else if (isSuccess.equals("-102")) {
						ToastUtil.show(activity, "参数不正确 ");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
}
