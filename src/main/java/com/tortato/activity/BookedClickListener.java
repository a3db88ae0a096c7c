/*
 * Asks for confirmation before a grid cell is changed to booked: a click opens a two-button dialog
 * whose OK handler receives the clicked view, while the cancel handler only closes it.
 */
package com.tortato.activity;

import android.view.View;

import com.tortato.footballmerchants.R;
import com.tortato.view.AlertDialogBuilder;

class BookedClickListener implements View.OnClickListener {
	
	final ManagementActivity managementActivity;
	
	BookedClickListener(final ManagementActivity managementActivity) {
		this.managementActivity = managementActivity;
	}
	
	@Override
	public void onClick(final View v) {
		// The clicked view v goes to the OK listener so it knows which cell to change; all button
		// and message texts come from the activity's resources.
		final AlertDialogBuilder builder = new AlertDialogBuilder(managementActivity, 2);
		builder.setMessage(managementActivity.context.getResources().getString(R.string.change_to_booked));
		builder.setPositiveButton(managementActivity.context.getResources().getString(R.string.ok), new TextItemDialogClickListener(this, v));
		
		builder.setNegativeButton(managementActivity.context.getResources().getString(R.string.cancel), new DismissDialogListener(this));
		builder.create().show();
	}
}
