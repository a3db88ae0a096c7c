/*
 * Dialog button listener for the site edit screen that only dismisses the clicked dialog.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class UpDataSiteDismissListener implements DialogInterface.OnClickListener {
	
	final UpDataSiteActivity activity;
	
	UpDataSiteDismissListener(UpDataSiteActivity activity){
		this.activity = activity;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
	}
	
}
