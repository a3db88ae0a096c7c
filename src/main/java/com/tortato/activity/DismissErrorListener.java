/*
 * Dialog button listener whose click only dismisses the dialog; ManagementDataCallback passes
 * itself in when it builds its network-error dialog.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class DismissErrorListener implements DialogInterface.OnClickListener {
    final ManagementDataCallback owner;

    DismissErrorListener(ManagementDataCallback owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
