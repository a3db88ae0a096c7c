/*
 * View click listener that closes the AlertDialog it was given. Because a view click does not hand
 * over the dialog, the dialog is held in a field.
 */
package com.tortato.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 根据用户选择关闭dialog
 */
class UpDataSiteDialogDismissListener implements View.OnClickListener {
	
	final UpDataSiteActivity activity;
	
	private final AlertDialog dialog;
	
	UpDataSiteDialogDismissListener(UpDataSiteActivity activity, AlertDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}

}
