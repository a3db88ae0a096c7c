/*
 * Dialog button listener that does nothing but close the dialog it belongs to, leaving its owner's
 * state untouched.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class UpDataSiteSaveDismissListener implements DialogInterface.OnClickListener {
	
	final UpDataSiteSaveListener owner;
	
	UpDataSiteSaveDismissListener(UpDataSiteSaveListener owner){
		this.owner = owner;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
	}
	
}
