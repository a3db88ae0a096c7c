/*
 * Network callback for OrderInfoActivity's request. On error it hides the loading indicator, shows
 * the error layout and a network-failure dialog whose button finishes the activity. On success it
 * passes the raw response to orderInfoHandler as message 0 and then hides loading.
 */
package com.tortato.activity;

import android.os.Message;
import android.view.View;

import com.android.volley.VolleyError;
import com.tortato.network.ResponseCallback;
import com.tortato.view.AlertDialogBuilder;

class OrderInfoRequestCallback implements ResponseCallback {
    final OrderInfoActivity activity;

    OrderInfoRequestCallback(OrderInfoActivity activity) {
        this.activity = activity;
    }

    public void onError(VolleyError error) {
        activity.hideLoading();
        activity.errorLayout.setVisibility(View.VISIBLE);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, 1);
        builder.setMessage("请求网络失败，请检查网络设置");
        builder.setNegativeButton("确认", new OrderInfoErrorListener(this));
        builder.create().show();
    }

    @Override
    public void onSuccess(String response) {
        Message m = new Message();
        m.obj = response;
        m.what = 0;
        activity.orderInfoHandler.sendMessage(m);
        activity.hideLoading();
    }
}
