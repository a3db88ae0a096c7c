/*
 * Negative-button listener for OrderHandler's result dialog: it dismisses the dialog and leaves
 * OrderActivity open, unlike the confirm listener.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class OrderHandlerCancelListener implements DialogInterface.OnClickListener {
    final OrderHandler owner;

    OrderHandlerCancelListener(OrderHandler owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
