/*
 * Confirm-button listener for the network-failure dialog SiteFragmentHandler shows on code 110; a
 * click only dismisses it.
 */
package com.tortato.fragment;

import android.content.DialogInterface;

class SiteHandlerDialogListener implements DialogInterface.OnClickListener{
	
	final SiteFragmentHandler handler;
	
	SiteHandlerDialogListener(SiteFragmentHandler handler){
		this.handler=handler;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		
	}
}
