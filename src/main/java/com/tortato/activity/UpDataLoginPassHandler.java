/*
 * Handles the reply to a password change for UpDataLoginPassActivity, delivered as message 1. The
 * decoded JSON is parsed into a Personal and stored on the activity. Status "1" stores the phone,
 * clears the saved password, calls MyApplication.finishOthers and opens LoginActivity. The codes
 * "-6" and "-2", and any other code, each show their own toast.
 */
package com.tortato.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tortato.bean.Personal;
import com.tortato.util.LoginPrefs;
import com.tortato.util.CommonUtil;
import com.tortato.util.ToastUtil;

class UpDataLoginPassHandler extends Handler {
    final UpDataLoginPassActivity activity;

    UpDataLoginPassHandler(UpDataLoginPassActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    String json = CommonUtil.decode((String) msg.obj);
                    activity.personal = activity.gson.fromJson(json, Personal.class);
                    if (activity.personal.getStatusCode().equals("1")) {
                        // The activity's phone value is written under "tel", and "psd" is
                        // overwritten with an empty string, so only the phone number stays stored.
                        LoginPrefs.writeValue(activity, "tel", activity.phone);
                        LoginPrefs.writeValue(activity, "psd", "");
                        ToastUtil.show(activity, "修改成功");
                        MyApplication.finishOthers(activity);
                        // The handler starts LoginActivity after finishOthers but does not call
                        // finish on the current activity itself.
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    } else if (activity.personal.getStatusCode().equals("-6")) {
                        ToastUtil.show(activity, "用户不存在");
                    } else if (activity.personal.getStatusCode().equals("-2")) {
                        ToastUtil.show(activity, "原密码错误");
                    } else {
                        ToastUtil.show(activity, "修改失败");
                    }

                }
                break;
        }
    }
}
