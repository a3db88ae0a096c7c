/*
 * Applies the sold-out change to the clicked cell once the user confirms the prompt.
 */
package com.tortato.activity;

import android.content.DialogInterface;
import android.view.View;

import com.tortato.bean.TextItem;

class SoldOutConfirmListener implements DialogInterface.OnClickListener {
	
	final SoldOutClickListener owner;
	private final View view;
	
	SoldOutConfirmListener(final SoldOutClickListener owner, final View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The stored view must be a TextItem, or the cast throws. Its info is turned into a string
		// with + "" and sent along with status -2, and then the dialog closes.
		final TextItem item = (TextItem) view;
		owner.managementActivity.updateStockStatus(-2, item.getInfo() + "");
		dialog.dismiss();
	}
}
