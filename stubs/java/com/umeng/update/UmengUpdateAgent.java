package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK, an outside service that no registry serves. It keeps only
 * the two calls that MainActivity makes; its check never finds a newer version, so no update
 * dialog is shown.
 */
public class UmengUpdateAgent {

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		// There is no download to restrict: the stand-in never offers one.
	}

	public static void update(Context context) {
		// No update server can be had here: there is never a newer version to offer.
	}
}
