/*
 * Callback with no arguments that notifyRefresh invokes to start a refresh.
 */
package com.tortato.view.pullableview;

public interface OnRefreshListener {
    void onRefresh();
}
