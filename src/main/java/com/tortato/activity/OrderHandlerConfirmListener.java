/*
 * Positive-button listener for OrderHandler's result dialog: it dismisses the dialog, then
 * finishes OrderActivity through the handler's activity reference.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class OrderHandlerConfirmListener implements DialogInterface.OnClickListener {
    final OrderHandler owner;

    OrderHandlerConfirmListener(OrderHandler owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog,
                        int which) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
