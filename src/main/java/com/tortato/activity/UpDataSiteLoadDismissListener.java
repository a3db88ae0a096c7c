/*
 * Confirm button of the site load error dialog; it only dismisses the dialog.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class UpDataSiteLoadDismissListener implements DialogInterface.OnClickListener {
	
	final UpDataSiteLoadCallback owner;
	
	UpDataSiteLoadDismissListener(UpDataSiteLoadCallback callback){
		owner = callback;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
	}	
}
