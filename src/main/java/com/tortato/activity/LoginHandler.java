/*
 * Turns a login response into either a stored session or an error toast. It decodes the posted
 * string and parses it into Personal. On status 1 it writes the phone, password, raw response, id
 * and seller to LoginPrefs, starts MainActivity and closes the login screen.
 */
package com.tortato.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tortato.bean.Personal;
import com.tortato.util.ToastUtil;
import com.tortato.util.LoginPrefs;
import com.tortato.util.CommonUtil;

class LoginHandler extends Handler {
	
	final LoginActivity activity;
	
	LoginHandler(LoginActivity activity){
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.obj != null) {
			String result = CommonUtil.decode((String) msg.obj);
			activity.personal = activity.gson.fromJson(result, Personal.class);
			if (activity.personal.getStatusCode().equals("1")) {
				// The splash thread later reads the stored tel and psd to decide whether to skip
				// the login screen.
				LoginPrefs.writeValue(activity, "tel",
						activity.userName);
				LoginPrefs.writeValue(activity, "psd", activity.password);
				LoginPrefs.writeValue(activity, "personal", result);
				LoginPrefs.writeValue(activity, "id", activity.personal
						.getData().getC_ID());
				LoginPrefs.writeValue(activity, "seller", activity.personal
						.getData().getSeller());
				Intent mainIntent = new Intent(activity, MainActivity.class);
				activity.startActivity(mainIntent);
				Log.d("LoginActivity", result);
				activity.finish();
			} else if (activity.personal.getStatusCode().equals("-6")) {
				ToastUtil.show(activity, "用户不存在");
			} else if (activity.personal.getStatusCode().equals("-2")) {
				ToastUtil.show(activity, "账户或密码错误");
			} else if (activity.personal.getStatusCode().equals("-1")) {
				ToastUtil.show(activity, "账户被停用");
			} else if (activity.personal.getStatusCode().equals("0")) {
				ToastUtil.show(activity, "账户待审核");
			} else {
				ToastUtil.show(activity, "登录失败");
			}
		}
	}
}
