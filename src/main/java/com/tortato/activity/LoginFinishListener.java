/*
 * Back button listener that finishes the login screen.
 */
package com.tortato.activity;

import android.view.View;

class LoginFinishListener implements View.OnClickListener {
	
	final LoginActivity activity;
	
	LoginFinishListener(LoginActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
