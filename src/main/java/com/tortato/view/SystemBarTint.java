package com.tortato.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * Class to manage status and navigation bar tint effects when using KitKat
 * translucent system UI modes.
 */
public class SystemBarTint {
    private static final int DEFAULT_TINT_COLOR = 0x99000000;

    /**
     * Sizes and placement of the system bars, built once in the constructor and read by both add
     * methods.
     */
    private final SystemBarConfig systemBarConfig;
    private boolean translucentStatus;
    private boolean translucentNavigation;
    private View statusBarView;
    private View navBarView;
    @SuppressWarnings("unused")
    private boolean visible;

    /**
     * Constructor.
     *
     * @param activity The host activity.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarTint(Activity activity) {
        Window win = activity.getWindow();
        // The decor view is cast to ViewGroup, and the added views get FrameLayout layout params.
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        // Below KitKat both flags stay false, so no tint views are added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Read the translucent flags from the theme and the window
            TypedArray a = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                translucentStatus = a.getBoolean(0, false);
                translucentNavigation = a.getBoolean(1, false);
            } finally {
                // Recycled in finally so the TypedArray is released even if reading fails.
                a.recycle();
            }

            // A window flag turns a bar translucent even when the theme leaves it off, but never
            // turns one off.
            WindowManager.LayoutParams winParams = win.getAttributes();
            if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                translucentStatus = true;
            }
            if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                translucentNavigation = true;
            }
        }

        systemBarConfig = new SystemBarConfig(activity, translucentStatus, translucentNavigation);
        // Without a navigation bar no navigation tint is added, and the status view gets no right
        // margin.
        if (!systemBarConfig.hasNavigationBar()) {
            translucentNavigation = false;
        }

        if (translucentStatus) {
            addStatusBarView(activity, decorViewGroup);
        }

        if (translucentNavigation) {
            addNavBarView(activity, decorViewGroup);
        }
    }

    /**
     * Must run after translucentNavigation is final, since the margin below depends on it.
     */
    private void addStatusBarView(Context context, ViewGroup parent) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                systemBarConfig.getStatusBarHeight());
        lp.gravity = Gravity.TOP;
        if (translucentNavigation && !systemBarConfig.isNavigationAtBottom()) { // 当有虚拟键，并android版本大于4.4时，防止与虚拟键的重叠
            lp.rightMargin = systemBarConfig.getNavigationBarWidth();
        }
        statusBarView.setLayoutParams(lp);
        statusBarView.setBackgroundColor(DEFAULT_TINT_COLOR);
        // Starts hidden; setStatusBarVisible shows it.
        statusBarView.setVisibility(View.GONE);
        parent.addView(statusBarView);
    }

    private void addNavBarView(Context context, ViewGroup parent) {
        navBarView = new View(context);
        FrameLayout.LayoutParams lp;
        // A bottom bar gets full width and the bar's height; a side bar gets the bar's width and
        // full height on the right.
        if (systemBarConfig.isNavigationAtBottom()) {
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    systemBarConfig.getNavigationBarHeight());
            lp.gravity = Gravity.BOTTOM;
        } else {
            lp = new FrameLayout.LayoutParams(systemBarConfig.getNavigationBarWidth(),
                    FrameLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(lp);
        navBarView.setBackgroundColor(DEFAULT_TINT_COLOR);
        navBarView.setVisibility(View.GONE);
        parent.addView(navBarView);
    }

    /**
     * Set the status bar tint resource.
     *
     * @param tintId The status bar tint resource.
     */
    public void setStatusBarBackground(int tintId) {
        // statusBarView exists only when translucentStatus is true, so this check keeps it from
        // being used while null.
        if (translucentStatus) {
            statusBarView.setBackgroundResource(tintId);
        }
    }

    public void setStatusBarVisible(boolean visible) {
        this.visible = visible;
        if (translucentStatus) {
            // The flag is stored even when no status view exists to show or hide.
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // Reads the qemu.hw.mainkeys system property through reflection
    static String mainKeysProperty = null;

    static {
        // Uses reflection because android.os.SystemProperties is not public API; any failure,
        // including a missing class or method, leaves the value null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method method = systemProperties.getDeclaredMethod("get", String.class);
                method.setAccessible(true);
                mainKeysProperty = (String) method.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
                mainKeysProperty = null;
            }
        }
    }
}
