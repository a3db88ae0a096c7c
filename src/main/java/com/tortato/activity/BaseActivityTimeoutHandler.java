/*
 * Watches for slow loads: each message 1 compares the current time with the activity's load start
 * time, and past the limit it hides the loading view, stops the timer and toasts a slow-network
 * warning.
 */
package com.tortato.activity;

import android.os.Handler;
import android.os.Message;

import com.tortato.footballmerchants.R;
import com.tortato.util.ToastUtil;

class BaseActivityTimeoutHandler extends Handler {
	
	final BaseActivity activity;
	
	BaseActivityTimeoutHandler(BaseActivity activity){
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			long curTime = System.currentTimeMillis(); 
			int timeSpan = (int) (curTime - activity.loadStartTime);
			// The limit is 10*1000 ms; e.g. a start of 1000 and a now of 11500 give a span of
			// 10500, so the timeout fires.
			if (timeSpan >= 10*1000) {
				activity.hideLoading();
				activity.timer.cancel();
				ToastUtil.show(activity, activity.context.getString(R.string.net_low));
			}
			break;
		}
		super.handleMessage(msg);
	}
}
