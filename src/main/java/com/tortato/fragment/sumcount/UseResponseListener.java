/*
 * Forwards network results to the fragment's handler so the list is updated on that handler's
 * thread: a success becomes message 0 carrying the raw response, and any error becomes message
 * 1000.
 */
package com.tortato.fragment.sumcount;

import android.os.Message;

import com.android.volley.VolleyError;
import com.tortato.network.ResponseCallback;

class UseResponseListener implements ResponseCallback{

	final OrderUesFragment fragment;
	
	UseResponseListener(OrderUesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(VolleyError error) {
		fragment.handler.sendEmptyMessage(1000);
	}

	@Override
	public void onSuccess(String response) {
		Message msg = new Message();
		msg.obj = response;
		msg.what = 0;
		fragment.handler.sendMessage(msg);
	}
}
