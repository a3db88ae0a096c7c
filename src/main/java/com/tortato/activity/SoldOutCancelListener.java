/*
 * Cancel-button handler for the sold-out prompt; pressing it just dismisses the dialog, so the
 * cell's status stays as it was.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class SoldOutCancelListener implements DialogInterface.OnClickListener {
	
	final SoldOutClickListener owner;
	
	SoldOutCancelListener(final SoldOutClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();	
	}
}
