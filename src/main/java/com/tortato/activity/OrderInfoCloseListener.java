/*
 * Click listener that finishes the OrderInfoActivity it holds, closing that screen when the view
 * is tapped.
 */
package com.tortato.activity;

import android.view.View;

class OrderInfoCloseListener implements View.OnClickListener {
    final OrderInfoActivity activity;

    OrderInfoCloseListener(OrderInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
