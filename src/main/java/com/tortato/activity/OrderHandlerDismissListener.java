/*
 * Button listener for OrderHandler's order-failure dialog; it only dismisses the dialog, so
 * OrderActivity stays open.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class OrderHandlerDismissListener implements DialogInterface.OnClickListener {
    final OrderHandler owner;

    OrderHandlerDismissListener(OrderHandler owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog,
                        int which) {
        dialog.dismiss();
    }
}
