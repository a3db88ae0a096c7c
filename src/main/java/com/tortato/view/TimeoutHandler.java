/*
 * Runs on the thread the handler was created on and closes the loading dialog once it has shown
 * for 10 seconds.
 */
package com.tortato.view;

import android.os.Handler;
import android.os.Message;

import com.tortato.util.ToastUtil;

class TimeoutHandler extends Handler {
    final LoadingController controller;

    TimeoutHandler(LoadingController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Elapsed time since show() set startTime; with one tick per second, the first
                // tick at 10000 ms or more closes the dialog.
                int time = (int) (System.currentTimeMillis() - controller.startTime);
                if (time >= 10000) {
                    controller.dismiss();
                    controller.timer.cancel();
                    ToastUtil.show(controller.context, "网络堵塞，请更改网络设置");
                }
                break;
        }
        // Passes every message on to the base handler, whatever its what value.
        super.handleMessage(msg);
    }
}
