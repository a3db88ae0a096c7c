/*
 * Runnable that dismisses the MessageDialog captured at construction when it runs; run uses only
 * that dialog, not the stored activity.
 */
package com.tortato.activity;

import com.tortato.view.MessageDialog;

class DismissDialogRunnable implements Runnable {
    final ManagementActivity activity;
    private final MessageDialog dialog;

    DismissDialogRunnable(ManagementActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void run() {
        dialog.dismiss();
    }
}
