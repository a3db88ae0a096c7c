/*
 * Timer task that posts message 1 to the activity's handler on each run, so the timeout check runs
 * on the handler's thread.
 */
package com.tortato.activity;

import android.os.Message;

import java.util.TimerTask;

class BaseActivityTimerTask extends TimerTask {

	final BaseActivity activity;
	
	BaseActivityTimerTask(BaseActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
