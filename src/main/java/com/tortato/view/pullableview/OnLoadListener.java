/*
 * Callback with no arguments that notifyLoad invokes to request more data.
 */
package com.tortato.view.pullableview;

public interface OnLoadListener {
    void onLoad();
}
