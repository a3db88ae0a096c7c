/*
 * Confirm-button listener for the network-failure dialog raised by ValidationFragmentHandler; a
 * click only dismisses that dialog.
 */
package com.tortato.fragment;

import android.content.DialogInterface;

class NetworkErrorDialogListener implements DialogInterface.OnClickListener {
	
	final ValidationFragmentHandler handler;
	
	NetworkErrorDialogListener(ValidationFragmentHandler handler){
		this.handler=handler;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}
}
