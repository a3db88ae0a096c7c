/*
 * Reads and writes string values in the private "Login" SharedPreferences file.
 */
package com.tortato.util;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginPrefs {
	public static String readValue(Context context, String key) {
		SharedPreferences settings = context.getSharedPreferences("Login",Context.MODE_PRIVATE);

		// A missing key yields the empty string rather than null.
		return settings.getString(key, "");
	}

	public static void writeValue(Context context, String key, String value) {
		SharedPreferences myPrefs = context.getSharedPreferences("Login",Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = myPrefs.edit();

		editor.putString(key, value);

		// commit writes to disk before it returns, so a readValue call made right after sees the
		// new value.
		editor.commit();
	}
}
