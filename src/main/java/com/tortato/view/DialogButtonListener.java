package com.tortato.view;

import android.content.DialogInterface;
import android.view.View;

/**
 * Hands a click on one of AlertDialogBuilder's buttons to that button's listener, with the dialog
 * and the button's DialogInterface constant.
 */
class DialogButtonListener implements View.OnClickListener {
    final MessageDialog dialog;
    private final DialogInterface.OnClickListener listener;
    /**
     * One of BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL, so one listener can serve several
     * buttons.
     */
    private final int which;

    DialogButtonListener(MessageDialog dialog, DialogInterface.OnClickListener listener, int which) {
        this.dialog = dialog;
        this.listener = listener;
        this.which = which;
    }

    /**
     * The listener must not be null; it is called with no check.
     */
    @Override
    public void onClick(View v) {
        // The dialog stays open; listeners close it themselves with dialog.dismiss().
        listener.onClick(dialog, which);
    }
}
