/*
 * Click listener that closes the AboutMeActivity it was built with by calling finish on it.
 */
package com.tortato.activity;

import android.view.View;

class AboutMeCloseListener implements View.OnClickListener {
    final AboutMeActivity activity;

    AboutMeCloseListener(AboutMeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
