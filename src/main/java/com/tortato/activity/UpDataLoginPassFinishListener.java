/*
 * Back button listener that closes the password change screen by finishing its activity.
 */
package com.tortato.activity;

import android.view.View;

/**
 * Finish界面
 */
class UpDataLoginPassFinishListener implements View.OnClickListener {
	
	final UpDataLoginPassActivity activity;
	
	
	UpDataLoginPassFinishListener(UpDataLoginPassActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();	
	}
}
