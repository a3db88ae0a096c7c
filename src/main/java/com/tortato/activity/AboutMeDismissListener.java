/*
 * Dialog button listener that dismisses the dialog delivering the click, whatever button index it
 * receives.
 */
package com.tortato.activity;

import android.content.DialogInterface;

/**
 * 关于我们界面
 */
class AboutMeDismissListener implements DialogInterface.OnClickListener {
	
	final AboutMeActivity activity;
	
	AboutMeDismissListener(AboutMeActivity activity){
		this.activity = activity;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
	}	
}
