/*
 * Receives the list response for ManagementActivity and reports the outcome to its
 * managementHandler. onError sends message 1000 and shows a one-button error dialog whose button
 * only dismisses it. onSuccess clears activity.products, parses the decoded response into a Result
 * with the activity's gson, and then sends message 0 with the response when the list is non-empty,
 * or 1001 when it is empty.
 */
package com.tortato.activity;

import android.os.Message;

import com.android.volley.VolleyError;
import com.google.gson.JsonSyntaxException;
import com.tortato.bean.Result;
import com.tortato.util.CommonUtil;
import com.tortato.footballmerchants.R;
import com.tortato.network.ResponseCallback;
import com.tortato.util.Logger;
import com.tortato.view.AlertDialogBuilder;

class ManagementDataCallback implements ResponseCallback {
    final ManagementActivity activity;

    ManagementDataCallback(ManagementActivity activity) {
        this.activity = activity;
    }

    public void onError(VolleyError volleyError) {
        activity.managementHandler.sendEmptyMessage(1000);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity.context, 1);
        builder.setMessage(activity.context.getResources().getString(R.string.error));
        builder.setNegativeButton("确认", new DismissErrorListener(this));
        builder.create().show();
    }


    @Override
    public void onSuccess(String response) {
        Logger.logInfo("stocks", CommonUtil.decode(response) + "");
        try {
            // Clearing first means a parse failure or a result without data ends with an empty
            // list and message 1001, instead of keeping the earlier products.
            activity.products.clear();
            Result result = activity.gson
                    .fromJson(CommonUtil.decode(response),
                            Result.class);
            // The parsed data replaces the list; an empty answer or a result without data leaves it
            // empty.
            if (result != null && result.getData() != null) {
                activity.products = result.getData();
            }
            Logger.logInfo("PROS获取到的长度", activity.products.size() + "");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (activity.products.size() > 0) {
            Message message = new Message();
            // message.obj carries the raw response as received, not the decoded text that was
            // parsed above.
            message.obj = response;
            message.what = 0;
            activity.managementHandler.sendMessage(message);
        } else
            activity.managementHandler.sendEmptyMessage(1001);
    }
}
