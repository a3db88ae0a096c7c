/*
 * Confirm-button handler for the network-failure dialog; pressing it only dismisses the dialog.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class NetworkErrorDismissListener implements DialogInterface.OnClickListener {

	final ManagementHandler handler;

	NetworkErrorDismissListener(final ManagementHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
