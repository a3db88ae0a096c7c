/*
 * Callback for a pull event, receiving the PullToRefreshListView as its source.
 */
package com.tortato.view.pullableview;

/**
 * 下拉事件监听
 */
public interface OnPullEventListener {
    void onPullEvent(PullToRefreshListView source);
}
