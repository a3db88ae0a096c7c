/*
 * Button listener for OrderRequestCallback's network-error dialog; it only dismisses the dialog
 * and leaves OrderActivity open.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class OrderRequestErrorListener implements DialogInterface.OnClickListener {
    final OrderRequestCallback owner;

    OrderRequestErrorListener(OrderRequestCallback owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
