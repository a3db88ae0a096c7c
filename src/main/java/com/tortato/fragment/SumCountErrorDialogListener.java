/*
 * Confirm-button listener of the network-failure dialog shown by SumCountRequestCallback; a click
 * just dismisses that dialog.
 */
package com.tortato.fragment;

import android.content.DialogInterface;

/**
 * 请求错误监听器
 *
 */
class SumCountErrorDialogListener implements
DialogInterface.OnClickListener {
	
	final SumCountRequestCallback callback;
	
	SumCountErrorDialogListener(SumCountRequestCallback callback){
		this.callback=callback;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}
}
