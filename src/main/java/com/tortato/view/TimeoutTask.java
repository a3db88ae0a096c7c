/*
 * Runs on the Timer's background thread each tick and hands off to the controller's handler, so
 * the dismissal and toast run on the handler's thread.
 */
package com.tortato.view;

import android.os.Message;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {
    final LoadingController controller;

    TimeoutTask(LoadingController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        Message message = new Message();
        // Message code 1 is the only case the timeout handler acts on.
        message.what = 1;
        controller.handler.sendMessage(message);
    }
}
