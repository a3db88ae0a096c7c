/*
 * Confirm button listener for a login screen dialog; it only dismisses the dialog.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class LoginDismissListener implements DialogInterface.OnClickListener {
	
	final LoginActivity activity;
	
	LoginDismissListener(LoginActivity activity){
		this.activity = activity;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
	}
	
}
