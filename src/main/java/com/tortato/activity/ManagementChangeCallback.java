/*
 * Handles the server reply to a change request made for ManagementActivity. A network error sends
 * message 10086 to the activity's managementHandler. On success the response is decoded with
 * CommonUtil.decode and its statusCode is read: "1" sends message 5 and reloads through
 * loadStocks, and any other code shows the change_failed toast. Malformed JSON is only printed, so
 * in that case no message is sent and no toast appears.
 */
package com.tortato.activity;

import com.android.volley.VolleyError;
import com.google.gson.JsonSyntaxException;
import com.tortato.util.CommonUtil;
import com.tortato.footballmerchants.R;
import com.tortato.network.ResponseCallback;
import com.tortato.util.Logger;
import com.tortato.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ManagementChangeCallback implements ResponseCallback {
    final ManagementActivity activity;

    ManagementChangeCallback(ManagementActivity activity) {
        this.activity = activity;
    }

    public void onError(VolleyError volleyError) {
        activity.managementHandler.sendEmptyMessage(10086);
    }

    @Override
    public void onSuccess(String response) {
        Logger.logInfo("stocks", CommonUtil.decode(response) + "");
        try {
            // The response is decoded a second time here, after the logging call; getString throws
            // JSONException when statusCode is missing, which reaches the catch below.
            String str = new JSONObject(CommonUtil.decode(response))
                    .getString("statusCode");
            Logger.logInfo("stocks", str + "");
            if (str.equals("1")) {
                activity.managementHandler.sendEmptyMessage(5);
                // Message 5 is queued before loadStocks starts the reload.
                activity.loadStocks();
            } else {
                ToastUtil.show(activity.context, activity.context
                        .getResources().getString(R.string.change_failed));
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
