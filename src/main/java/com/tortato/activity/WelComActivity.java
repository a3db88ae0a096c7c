/*
 * Splash screen that runs the base activity setup and then hands the next step to a
 * WelComSplashThread started with this activity.
 */
package com.tortato.activity;

import android.os.Bundle;

/**
 * 欢迎界面
 */
public class WelComActivity extends BaseActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 等待3秒后跳转登录界面或主界面
        new WelComSplashThread(this).start();
    }
}
