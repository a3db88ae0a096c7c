/*
 * Common parent for the app's activities. onCreate creates the timer, registers the activity with
 * MyApplication and tints the status bar on KitKat and later; onDestroy cancels the timer and
 * unregisters the activity. showLoading and hideLoading pair a lazily built loading dialog with a
 * repeating one-second task that is given this activity. Each setContentView overload refreshes
 * the fragment manager and opens a new transaction.
 */
package com.tortato.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tortato.footballmerchants.R;
import com.tortato.view.LoadingDialog;
import com.tortato.view.SystemBarTint;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 所有Activity的父类
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public abstract class BaseActivity extends FragmentActivity
{
    // FragmentManager
    private FragmentManager fragmentManager;

    // FragmentTransaction
    private FragmentTransaction fragmentTransaction;

    // Fragment
    private Map<String, Fragment> fragmentMap = new HashMap<>();

    // Loading Dialog
    private Dialog loadingDialog;

    // Replaced on every showLoading call, and cancelled by hideLoading and onDestroy.
    public Timer timer;
    // Clock time in milliseconds at which the loading dialog was last shown.
    long loadStartTime;
    Context context = this;
    /**
     * 初始化FragmentManager
     */
    private void initFragmentManager()
    {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }

    /**
     * 显示等待框
     */
    public void showLoading()
    {
        try
        {
            // The dialog is built on the first call and reused by every later call.
            if (loadingDialog == null)
            {
                loadingDialog = LoadingDialog.createDialog(this);
            }
            loadingDialog.show();
            // A cancelled Timer and a scheduled TimerTask can't be scheduled again: each show gets new ones.
            timer.cancel();
            timer = new Timer(true);
            timerTask = new BaseActivityTimerTask(this);
            // The task first runs one second after the dialog shows, then once a second until
            // hideLoading or onDestroy cancels the timer.
            timer.schedule(timerTask, 1000, 1000);
            loadStartTime=System.currentTimeMillis();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading()
    {
        try
        {
            // Checked first, so calling this when no dialog is showing only cancels the timer.
            if (loadingDialog != null && loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
            }
            timer.cancel();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    TimerTask timerTask=new BaseActivityTimerTask(this);

    final Handler handler=new BaseActivityTimeoutHandler(this);

    private boolean flag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created here as a daemon timer, so showLoading, hideLoading and onDestroy all depend on
        // onCreate having run.
        timer=new Timer(true);
        MyApplication.addActivity(this);

        // Translucent status with a tinted bar is set up only from KitKat on; the welcome screen
        // then swaps the red tint for a transparent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTint tintManager=new SystemBarTint(this);
            tintManager.setStatusBarVisible(true);

            tintManager.setStatusBarBackground(R.color.red);
            if (this instanceof WelComActivity)
            {
                tintManager.setStatusBarBackground(R.color.transparen_color);
            }
        }
    }

    @Override
    protected void  onDestroy(){
        super.onDestroy();
        timer.cancel();
        MyApplication.removeActivity(this);
    }

    @Override
    protected void onResume()
    {
        // Forces portrait on every resume, before the superclass call.
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Every overload refreshes the manager and opens a new transaction, so the transaction
        // field always belongs to the latest content view.
        initFragmentManager();
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        initFragmentManager();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams)
    {
        super.setContentView(view, layoutParams);
        initFragmentManager();
    }

}
