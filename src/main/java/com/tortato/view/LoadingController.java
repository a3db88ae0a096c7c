package com.tortato.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingController {

	long startTime;
	/**
	 * Static, so all controllers share one dialog, built with the context of the first controller
	 * that shows it.
	 */
	private static Dialog loadingDialog;
	public Context context;
	public Timer timer ;

	public LoadingController(Context context) {
		this.context = context;
		timer = new Timer(true);
	}

	public void show() {

		try {
			if (loadingDialog == null) {

				loadingDialog = LoadingDialog3.createDialog(context);
			}

			loadingDialog.show();

			// Ticks every second after a 1 s delay. A TimerTask can be scheduled only once, so a
			// repeated show() throws IllegalStateException, absorbed below.
			timer.schedule(timeoutTask, 1000, 1000);
			startTime = System.currentTimeMillis();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void dismiss() {

		try {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				// A cancelled Timer accepts no further tasks.
				timer.cancel();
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
