/*
 * Welcome screen thread that waits three seconds, then opens MainActivity when both stored login
 * values are non-empty, or LoginActivity otherwise, and closes the welcome screen.
 */
package com.tortato.activity;

import android.content.Intent;

import com.tortato.util.LoginPrefs;

/**
 * 欢迎界面线程
 */
class WelComSplashThread extends Thread {
	
	final WelComActivity activity;
	
	WelComSplashThread(WelComActivity context){
		activity = context;
	}

	public void run() {
		try {
			Thread.sleep(3 * 1000);
			String tel = LoginPrefs.readValue(activity, "tel");
			String password = LoginPrefs.readValue(activity, "psd");
			Intent intent;
			// The login handler writes tel and psd after a successful login.
			if (tel.equals("") || password.equals("")) 
				intent = new Intent(activity, LoginActivity.class);
			else
				intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
