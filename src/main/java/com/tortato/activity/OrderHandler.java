/*
 * Turns an order response into a dialog on OrderActivity; OrderRequestCallback delivers that
 * response as message 0. The string is decoded with CommonUtil.decode, and its message and
 * statusCode are read. Statuses 1, 3, -1 and 6 show the server message in a two-button dialog
 * whose confirm button finishes the activity. Any other status shows a fixed failure dialog that
 * only dismisses itself. Other message codes and a null obj are ignored.
 */
package com.tortato.activity;

import android.os.Handler;
import android.os.Message;

import com.tortato.util.CommonUtil;
import com.tortato.view.AlertDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

class OrderHandler extends Handler {
    final OrderActivity activity;

    OrderHandler(OrderActivity activity) {
        this.activity = activity;
    }

    /**
     * statusCode is accepted but not used, so every status that reaches here gets the same dialog;
     * confirm dismisses it and finishes OrderActivity, while cancel only dismisses it.
     */
    private void showResultDialog(String statusCode, String msg) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, 2);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new OrderHandlerConfirmListener(this));
        builder.setNegativeButton("取消", new OrderHandlerCancelListener(this));
        builder.create().show();
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if (msg.obj != null) {
                    String json = CommonUtil.decode((String) msg.obj);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String tip = jsonObject.getString("message");
                        String statusCode = jsonObject.getString("statusCode");
                        if (statusCode.equals("1") || statusCode.equals("3") || statusCode.equals("-1") || statusCode.equals("6")) {
                            showResultDialog(statusCode, tip);
                        } else {
                            AlertDialogBuilder failBuilder = new AlertDialogBuilder(activity, 1);
                            failBuilder.setMessage("订单确认失败!");
                            failBuilder.setNegativeButton("确认", new OrderHandlerDismissListener(this));
                            failBuilder.create().show();
                        }
                    } catch (JSONException e) {
                        // JSON errors, including a missing message or statusCode key, are printed
                        // and show no dialog at all.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
