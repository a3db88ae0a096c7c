/*
 * Receives the statistics request result. A success body goes to SumCountFragment's handler as
 * what 0, and a failure shows a network-failure dialog directly.
 */
package com.tortato.fragment;

import android.app.Dialog;
import android.os.Message;

import com.android.volley.VolleyError;
import com.tortato.network.ResponseCallback;
import com.tortato.view.AlertDialogBuilder;

/**
 * 统计请求回调
 *
 */
class SumCountRequestCallback implements ResponseCallback {
	
	final SumCountFragment fragment;
	
	SumCountRequestCallback(SumCountFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onError(VolleyError error) {
		// showNetworkError is cleared after the first dialog, so later failures show nothing until
		// the fragment sets the flag to true again.
		if (fragment.showNetworkError) {
			AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(
					fragment.getActivity(), 1);
			alertDialogBuilder.setMessage("请求网络失败，请检查网络设置");
			alertDialogBuilder.setNegativeButton("确认",
					new SumCountErrorDialogListener(this));
			Dialog dialog = alertDialogBuilder.create();
			dialog.show();
			fragment.showNetworkError = false;
		}
	}

	@Override
	public void onSuccess(String result) {
		Message msg = new Message();
		msg.obj = result;
		msg.what = 0;
		fragment.handler.sendMessage(msg);
	}
}
