/*
 * Confirm button of the site save error dialog; it only dismisses the dialog.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class UpDataSiteUpdateDismissListener implements DialogInterface.OnClickListener {
	
	final UpDataSiteUpdateCallback owner;
	
	UpDataSiteUpdateDismissListener(UpDataSiteUpdateCallback callback){
		owner = callback;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
	}	
}
