/*
 * Callback for loading the site profile. Both paths hide the loading view: the error path before
 * showing a network dialog whose confirm only dismisses it, and the success path after posting the
 * raw response to the handler as message 0.
 */
package com.tortato.activity;

import android.os.Message;

import com.android.volley.VolleyError;
import com.tortato.network.ResponseCallback;
import com.tortato.view.AlertDialogBuilder;

/**
 * 请求回调：失败时提示网络错误，成功时以消息0交给handler处理
 */
class UpDataSiteLoadCallback implements ResponseCallback {
	
	final UpDataSiteActivity activity;
	
	UpDataSiteLoadCallback(UpDataSiteActivity activity){
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		activity.hideLoading();
		AlertDialogBuilder builder = new AlertDialogBuilder(activity, 1);  
		builder.setMessage("请求网络失败，请检查网络设置");
		builder.setPositiveButton("确认", new UpDataSiteLoadDismissListener(this));
		builder.create().show();
	}

	@Override
	public void onSuccess(String result) {
		Message msg = new Message();
		msg.obj = result;
		msg.what = 0;
		activity.upDataSiteHandler.sendMessage(msg);
		activity.hideLoading();
	}
}
