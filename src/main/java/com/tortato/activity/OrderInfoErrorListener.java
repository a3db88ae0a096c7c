/*
 * Button listener for the network-error dialog built by OrderInfoRequestCallback; it dismisses the
 * dialog and then finishes OrderInfoActivity, so a failed load closes the screen.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class OrderInfoErrorListener implements DialogInterface.OnClickListener {
    final OrderInfoRequestCallback owner;

    OrderInfoErrorListener(OrderInfoRequestCallback owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
