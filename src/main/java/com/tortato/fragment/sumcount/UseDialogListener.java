/*
 * Confirm button of the network-failure dialog that UseHandler shows for message 1000; a click
 * only closes the dialog.
 */
package com.tortato.fragment.sumcount;

import android.content.DialogInterface;

class UseDialogListener implements DialogInterface.OnClickListener {
	
	final UseHandler handler;
	
	UseDialogListener(UseHandler handler){
		this.handler= handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
