/*
 * Forwards the shop-profile response to the fragment's handler. Success posts the raw body as what
 * 0, and failure posts an empty message with code 111.
 */
package com.tortato.fragment;

import android.os.Message;

import com.android.volley.VolleyError;
import com.tortato.network.ResponseCallback;

class SiteInfoCallback implements ResponseCallback {
	
	final SiteFragment fragment;
	
	SiteInfoCallback(SiteFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onError(VolleyError error) {
		fragment.handler.sendEmptyMessage(111);
	}

	@Override
	public void onSuccess(String result) {
		Message msg = new Message();
		msg.obj = result;
		msg.what = 0;
		fragment.handler.sendMessage(msg);
	}
}
