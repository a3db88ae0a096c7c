package com.tortato.activity;

import com.tortato.view.LoadingDialog;

/**
 * Dismisses the given loading dialog when it is posted.
 */
class DismissDialogRunnable implements Runnable {
    final ManagementActivity activity;
    private final LoadingDialog dialog;

    DismissDialogRunnable(ManagementActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void run() {
        dialog.dismiss();
    }
}
