/*
 * Callback for a pull update, receiving the PullToRefreshListView as its source.
 */
package com.tortato.view.pullableview;

/**
 * 更新事件监听
 */
public interface OnPullUpdateListener {
    void onPullUpdate(PullToRefreshListView source);
}
