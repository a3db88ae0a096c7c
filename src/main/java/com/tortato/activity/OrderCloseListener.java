/*
 * Click listener that finishes the OrderActivity passed in, closing that screen.
 */
package com.tortato.activity;

import android.view.View;

class OrderCloseListener implements View.OnClickListener {
    final OrderActivity activity;

    OrderCloseListener(OrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
