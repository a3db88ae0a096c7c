/*
 * Callback for an HScrollView's new scroll position (l, t) and its previous one (oldl, oldt).
 */
package com.tortato.view;

public interface ScrollListener {

	void onScrollChanged(HScrollView view, int l, int t, int oldl, int oldt);

}
