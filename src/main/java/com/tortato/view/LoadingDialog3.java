package com.tortato.view;

import android.app.Dialog;
import android.content.Context;

import com.tortato.footballmerchants.R;

public class LoadingDialog3 {

	/**
	 * Builds the frame2 loading dialog and turns off the cancel-on-touch-outside the constructor
	 * set.
	 */
	public static Dialog createDialog(Context context) {

		Dialog loadingDialog = new LoadingDialog2(context, "", R.anim.frame2);
		loadingDialog.setCanceledOnTouchOutside(false);
		return loadingDialog;
	}
}
