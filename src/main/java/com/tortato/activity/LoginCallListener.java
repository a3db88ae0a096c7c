/*
 * Dialog button listener for LoginActivity that dismisses its dialog and opens the dialer with the
 * number filled in but not yet called.
 */
package com.tortato.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class LoginCallListener implements DialogInterface.OnClickListener {
	
	final LoginActivity activity;
	
	LoginCallListener(LoginActivity activity){
		this.activity = activity;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000"));
		activity.startActivity(intent);
	}
	
}
