/*
 * Confirm button of the save success dialog; it reaches the activity through the handler that
 * built it and finishes with result 0 and the launch intent.
 */
package com.tortato.activity;

import android.content.DialogInterface;
import android.content.Intent;

class UpDataSiteSuccessListener implements DialogInterface.OnClickListener {
	
	final UpDataSiteHandler owner;
	
	
	UpDataSiteSuccessListener(UpDataSiteHandler owner){
		this.owner = owner;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
		Intent intent = owner.activity.getIntent();
		owner.activity.setResult(0, intent);
		owner.activity.finish();
	}	
}
