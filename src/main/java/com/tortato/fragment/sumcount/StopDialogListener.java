/*
 * Closes the network-failure alert that StopHandler builds once its confirm button is pressed.
 */
package com.tortato.fragment.sumcount;

import android.content.DialogInterface;

class StopDialogListener implements DialogInterface.OnClickListener {
	
	final StopHandler handler;
	
	StopDialogListener(StopHandler handler){
		this.handler= handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
