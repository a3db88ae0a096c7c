/*
 * Click listener that finishes the ManagementActivity passed to it, closing that screen when the
 * bound view is tapped.
 */
package com.tortato.activity;

import android.view.View;

class ManagementCloseListener implements View.OnClickListener {
    final ManagementActivity activity;

    ManagementCloseListener(ManagementActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
