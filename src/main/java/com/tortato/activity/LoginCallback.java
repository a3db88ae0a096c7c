/*
 * Login request callback. An error hides the loading view and toasts a network failure, while a
 * success posts the raw response to the login handler and then hides the loading view.
 */
package com.tortato.activity;

import android.os.Message;

import com.android.volley.VolleyError;
import com.tortato.util.ToastUtil;
import com.tortato.network.ResponseCallback;

class LoginCallback implements ResponseCallback {
	
	final LoginActivity activity;
	
	LoginCallback(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onError(VolleyError error) {
		activity.hideLoading();
		ToastUtil.show(activity, "请求网络失败，请检查网络设置");
	}

	@Override
	public void onSuccess(String result) {
		Message msg = new Message();
		msg.obj = result;
		activity.loginHandler.sendMessage(msg);
		activity.hideLoading();
	}
}
