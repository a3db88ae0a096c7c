/*
 * Posts the order-verification result to ValidationFragment's handler. Success sends the raw body
 * as what 0. Failure sends the error's string form as what 1, which the handler answers with a
 * network-failure dialog.
 */
package com.tortato.fragment;

import android.os.Message;

import com.android.volley.VolleyError;
import com.tortato.network.ResponseCallback;

class ValidationRequestCallback implements ResponseCallback {
	
	final ValidationFragment fragment;
	
	ValidationRequestCallback(final ValidationFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public  void onError(VolleyError error) {
		Message msg=new Message();
		msg.obj = error.toString();
		msg.what = 1;
		fragment.handler.sendMessage(msg);
	}

	@Override
	public  void onSuccess(String result) {
		Message msg=new Message();
		msg.obj=result;
		msg.what=0;
		fragment.handler.sendMessage(msg);
	}
}
