/*
 * Another SumCountFragment dialog button listener; a click only dismisses the dialog and leaves
 * the fragment's state untouched.
 */
package com.tortato.fragment;

import android.content.DialogInterface;

class SumCountDismissListener implements
DialogInterface.OnClickListener {
	
	final SumCountFragment fragment;
	
	SumCountDismissListener(SumCountFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
