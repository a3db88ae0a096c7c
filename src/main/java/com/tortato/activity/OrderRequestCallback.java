/*
 * Network callback for OrderActivity's request. On error it shows a one-button network-failure
 * dialog whose listener only dismisses it, so OrderActivity stays open, whereas
 * OrderInfoRequestCallback's error dialog finishes its screen. The response itself is read and
 * shown by OrderHandler.
 */
package com.tortato.activity;

import android.os.Message;

import com.android.volley.VolleyError;
import com.tortato.network.ResponseCallback;
import com.tortato.view.AlertDialogBuilder;

/**
 * The loading indicator is hidden on both paths. Success hands the raw response to orderHandler as
 * message 0.
 */
class OrderRequestCallback implements ResponseCallback {
    final OrderActivity activity;

    OrderRequestCallback(OrderActivity activity) {
        this.activity = activity;
    }


    public void onError(VolleyError error) {
        activity.hideLoading();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, 1);
        builder.setMessage("请求网络失败，请检查网络设置");
        builder.setNegativeButton("确认", new OrderRequestErrorListener(this));
        builder.create().show();
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        Message m = new Message();
        m.obj = response;
        m.what = 0;
        activity.orderHandler.sendMessage(m);
    }
}
