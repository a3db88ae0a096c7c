/*
 * Confirm-button handler for the success dialog; pressing it only dismisses the dialog.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class OkDismissListener implements DialogInterface.OnClickListener {
	
	final ManagementHandler handler;

	OkDismissListener(final ManagementHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
