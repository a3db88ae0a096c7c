/*
 * Dialog button listener for AboutMeActivity that closes its dialog and then opens the dialer with
 * the fixed number filled in, so the user still confirms the call.
 */
package com.tortato.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 关于我们界面
 */
class AboutMeCallListener implements DialogInterface.OnClickListener {
	
	final AboutMeActivity activity;
	
	AboutMeCallListener(AboutMeActivity activity){
		this.activity = activity;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000"));
		activity.startActivity(intent);
	}	
}
