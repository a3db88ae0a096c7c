/*
 * Dialog button listener that only dismisses the dialog whose button was pressed; onClick does not
 * use the BookedClickListener it keeps.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final BookedClickListener owner;

    DismissDialogListener(BookedClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
