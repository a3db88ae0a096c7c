/*
 * Relays the site-list request result to SiteFragment's handler. Success posts the raw body as
 * what 1. Failure posts empty code 110, so the handler shows its network-failure dialog.
 */
package com.tortato.fragment;

import android.os.Message;

import com.android.volley.VolleyError;
import com.tortato.network.ResponseCallback;

/**
 * 网点列表回调
 *
 */
class SiteListCallback implements ResponseCallback {
	
	final  SiteFragment fragment;
	
	SiteListCallback(final SiteFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onError(VolleyError error) {
		fragment.handler.sendEmptyMessage(110);
	}

	@Override
	public void onSuccess(String result) {
		Message msg = new Message();
		msg.obj = result;
		msg.what = 1;
		fragment.handler.sendMessage(msg);
	}
}
