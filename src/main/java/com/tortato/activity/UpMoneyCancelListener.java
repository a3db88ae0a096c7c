/*
 * Cancel button that closes the money entry screen with result code 5 and the activity's stored
 * intent.
 */
package com.tortato.activity;

import android.view.View;

class UpMoneyCancelListener implements View.OnClickListener {
	
	final UpMoneyActivity activity;
	
	UpMoneyCancelListener(UpMoneyActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.setResult(5, activity.intent);
		activity.finish();
	}

}
