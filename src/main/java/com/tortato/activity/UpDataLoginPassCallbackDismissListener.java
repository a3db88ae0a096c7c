/*
 * Confirm button of the password change network error dialog; it only dismisses the dialog.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class UpDataLoginPassCallbackDismissListener implements DialogInterface.OnClickListener {
	
	final UpDataLoginPassCallback owner;

	UpDataLoginPassCallbackDismissListener(UpDataLoginPassCallback callback){
		owner = callback;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
	}
	
}
