package com.tortato.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingController {

	long startTime;
	/**
	 * Each controller has its own dialog, built with its context when it first shows.
	 */
	private Dialog loadingDialog;
	public Context context;
	public Timer timer ;

	public LoadingController(Context context) {
		this.context = context;
		timer = new Timer(true);
	}

	public void show() {

		try {
			if (loadingDialog == null) {

				loadingDialog = LoadingDialog.createDialog(context);
			}

			loadingDialog.show();

			// Ticks every second after a 1 s delay. A cancelled Timer or a scheduled TimerTask can't
			// be scheduled again, so each show() makes new ones.
			timer.cancel();
			timer = new Timer(true);
			timeoutTask = new TimeoutTask(this);
			timer.schedule(timeoutTask, 1000, 1000);
			startTime = System.currentTimeMillis();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void dismiss() {

		try {
			// Stops the ticks even when the dialog was already closed, by the back key for one.
			timer.cancel();
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	TimerTask timeoutTask = new TimeoutTask(this);

	/**
	 * Bound to the constructing thread's looper, so timer ticks are handled there.
	 */
	final Handler handler = new TimeoutHandler(this);
}
