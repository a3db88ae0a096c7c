/*
 * Handles the confirm button of the logout dialog shown from SumCountFragment. It closes the
 * dialog, ends the other activities, blanks the stored credentials and returns to the login
 * screen.
 */
package com.tortato.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.tortato.activity.LoginActivity;
import com.tortato.activity.MyApplication;
import com.tortato.util.LoginPrefs;

/**
 * 退出监听器
 *
 */
class LogoutDialogListener implements
DialogInterface.OnClickListener {
	
	final SumCountFragment fragment;
	
	LogoutDialogListener(final SumCountFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		MyApplication.finishOthers(fragment.getActivity());
		// Both stored values are overwritten with empty strings, not removed.
		LoginPrefs.writeValue(fragment.getActivity(), "psd", "");
		LoginPrefs.writeValue(fragment.getActivity(), "name", "");
		Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
		fragment.startActivity(intent);
		fragment.getActivity().finish();
	}
}
