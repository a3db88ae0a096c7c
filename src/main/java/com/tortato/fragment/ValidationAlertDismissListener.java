/*
 * Dialog button listener for ValidationFragment; a click only dismisses its dialog and changes
 * nothing on the fragment.
 */
package com.tortato.fragment;

import android.content.DialogInterface;

class ValidationAlertDismissListener implements DialogInterface.OnClickListener {

	final ValidationFragment fragment;
	
	ValidationAlertDismissListener(ValidationFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		
	}
}
