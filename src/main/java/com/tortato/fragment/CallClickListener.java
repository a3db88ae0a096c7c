package com.tortato.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Button listener that closes its dialog and opens the dialer on the hotline number.
 */
class CallClickListener implements
DialogInterface.OnClickListener {
	
	final SumCountFragment fragment;
	
	CallClickListener(SumCountFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000"));
		// Started through the fragment, so the fragment must still be attached to an activity when
		// the button is pressed.
		fragment.startActivity(intent);
	}
}
