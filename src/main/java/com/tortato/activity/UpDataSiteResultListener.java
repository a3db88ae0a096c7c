/*
 * Click listener that ends the site edit screen with result code 1 and the launch intent, where a
 * successful save returns 0 instead.
 */
package com.tortato.activity;

import android.content.Intent;
import android.view.View;

class UpDataSiteResultListener implements View.OnClickListener {

	final UpDataSiteActivity activity;
	
	UpDataSiteResultListener(UpDataSiteActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = activity.getIntent();
		activity.setResult(1, intent);
		activity.finish();
	}

}
