/*
 * A second ValidationFragment dialog button listener with the same behaviour: the click just
 * dismisses the dialog it is attached to.
 */
package com.tortato.fragment;

import android.content.DialogInterface;

class ValidationDismissListener implements DialogInterface.OnClickListener {
	
	final ValidationFragment fragment;
	
	ValidationDismissListener(ValidationFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
