package com.tortato.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	/**
	 * One Toast is reused, so repeated calls replace its text instead of queueing toasts. It keeps
	 * the application Context of the first call, not a screen.
	 */
	private static Toast toast = null;

	public static void show(Context context, String str) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
		} else {
			toast.setText(str);
		}
		toast.show();
	}
}
