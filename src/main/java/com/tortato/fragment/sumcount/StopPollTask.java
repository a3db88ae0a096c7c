/*
 * Sends message 1 to the fragment's handler each second, which lets it check how long the current
 * request has run.
 */
package com.tortato.fragment.sumcount;

import android.os.Message;

import java.util.TimerTask;

//定时器 处理超时问题
class StopPollTask extends TimerTask {
	
	final OrderStopFragment fragment;
	
	StopPollTask(OrderStopFragment fragment){
		super();
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Message msg = new Message();

		msg.what = 1;
		fragment.handler.sendMessage(msg);
	}
}
