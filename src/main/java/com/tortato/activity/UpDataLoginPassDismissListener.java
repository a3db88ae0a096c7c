/*
 * Dialog button listener for the password change screen that only dismisses the clicked dialog.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class UpDataLoginPassDismissListener implements DialogInterface.OnClickListener {
	
	final UpDataLoginPassActivity activity;
	
	UpDataLoginPassDismissListener(UpDataLoginPassActivity activity){
		this.activity = activity;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
	}
	
}
