/*
 * Closes the network-failure alert that SuccessHandler builds once its confirm button is pressed.
 */
package com.tortato.fragment.sumcount;

import android.content.DialogInterface;

class SuccessDialogListener implements DialogInterface.OnClickListener {
	
	final SuccessHandler handler;
	
	SuccessDialogListener(SuccessHandler handler){
		this.handler= handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
