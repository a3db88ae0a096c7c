/*
 * Back button listener that finishes the site edit screen.
 */
package com.tortato.activity;

import android.view.View;

class UpDataSiteFinishListener implements View.OnClickListener {
	
	final UpDataSiteActivity activity;
	
	UpDataSiteFinishListener(UpDataSiteActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
