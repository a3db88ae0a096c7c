package com.tortato.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

/**
 * The system bar sizes SystemBarTint places its tint views by, read from the system dimens when
 * the config is made.
 */
public class SystemBarConfig {

    /**
     * Platform resource names, looked up with getIdentifier in the "android" package.
     */
    private static final String STATUS_BAR_HEIGHT_RES_NAME = "status_bar_height";
    private static final String NAV_BAR_HEIGHT_RES_NAME = "navigation_bar_height";
    private static final String NAV_BAR_WIDTH_RES_NAME = "navigation_bar_width";
    private static final String SHOW_NAV_BAR_RES_NAME = "config_showNavigationBar";

    private final boolean inPortrait;
    private final float smallestWidthDp;
    private final int statusBarHeight;
    private final int navigationBarHeight;
    private final int navigationBarWidth;

    /**
     * The translucent flags are those SystemBarTint found; the sizes are the system's either way.
     */
    public SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNavigation) {
        Resources res = activity.getResources();
        inPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        smallestWidthDp = getSmallestWidthDp(activity);
        statusBarHeight = getDimension(res, STATUS_BAR_HEIGHT_RES_NAME);
        // With no navigation bar both of its sizes are 0.
        boolean hasNavBar = hasNavBar(activity);
        navigationBarHeight = hasNavBar ? getDimension(res, NAV_BAR_HEIGHT_RES_NAME) : 0;
        navigationBarWidth = hasNavBar ? getDimension(res, NAV_BAR_WIDTH_RES_NAME) : 0;
    }

    /**
     * getRealMetrics exists from API 17 (JELLY_BEAN_MR1) on.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private float getSmallestWidthDp(Activity activity) {
        // Real metrics include the system bars, so the result does not depend on them.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // E.g. 1080 x 1920 px at density 3 is 360 x 640 dp, giving 360.
        float widthDp = metrics.widthPixels / metrics.density;
        float heightDp = metrics.heightPixels / metrics.density;
        return Math.min(widthDp, heightDp);
    }

    private boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier(SHOW_NAV_BAR_RES_NAME, "bool", "android");
        // getIdentifier gives 0 when the name is not found.
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // qemu.hw.mainkeys overrides the config: "1" means hardware keys and no bar, "0" forces
            // the bar.
            if ("1".equals(SystemBarTint.mainKeysProperty)) {
                hasNav = false;
            } else if ("0".equals(SystemBarTint.mainKeysProperty)) {
                hasNav = true;
            }
            return hasNav;
        } else {
            // Without the config, a device with no menu key is taken to have the soft bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * A system dimen in pixels, or 0 when the system has no dimen of that name.
     */
    private int getDimension(Resources res, String key) {
        int result = 0;
        int resourceId = res.getIdentifier(key, "dimen", "android");
        // A missing name leaves the result 0, and so does a navigation bar size of "no bar".
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public boolean hasNavigationBar() {
        // Also false when the system has no navigation_bar_height dimen.
        return navigationBarHeight > 0;
    }

    /**
     * The bar is at the bottom on tablets (smallest width 600 dp or more) and in portrait; a phone
     * in landscape has it on the right.
     */
    public boolean isNavigationAtBottom() {
        // E.g. a 360 dp phone in landscape gives false, so its bar is on the right.
        return smallestWidthDp >= 600 || inPortrait;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public int getNavigationBarWidth() {
        return navigationBarWidth;
    }
}
