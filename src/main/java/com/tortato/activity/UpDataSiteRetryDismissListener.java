package com.tortato.activity;

import android.content.DialogInterface;

class UpDataSiteRetryDismissListener implements DialogInterface.OnClickListener {
	
	final UpDataSiteRetryListener owner;
	
	UpDataSiteRetryDismissListener(UpDataSiteRetryListener owner){
		this.owner = owner;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
	}
	
}
