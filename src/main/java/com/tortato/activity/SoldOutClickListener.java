/*
 * Asks for confirmation before a cell is marked sold out: a click builds a two-button dialog, the
 * confirm handler receives the clicked view to update, and the cancel handler only closes it.
 */
package com.tortato.activity;

import android.view.View;

import com.tortato.footballmerchants.R;
import com.tortato.view.AlertDialogBuilder;

class SoldOutClickListener implements View.OnClickListener {
	
	final ManagementActivity managementActivity;
	
	SoldOutClickListener(final ManagementActivity managementActivity) {
		this.managementActivity = managementActivity;
	}
	
	@Override
	public void onClick(final View v) {
		// The builder is given the activity itself, and its texts are read through the activity's
		// context resources.
		final AlertDialogBuilder builder = new AlertDialogBuilder(managementActivity, 2);
		builder.setMessage(managementActivity.context.getResources().getString(R.string.change_to_sold_out));
		builder.setPositiveButton(managementActivity.context.getResources().getString(R.string.ok), new SoldOutConfirmListener(this, v));
		builder.setNegativeButton(managementActivity.context.getResources().getString(R.string.cancel), new SoldOutCancelListener(this));
		builder.create().show();
	}
}
