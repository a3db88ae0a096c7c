package com.tortato.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that reports every scroll change to its ScrollListener, so two of them
 * can be kept in step, and takes a drag from its children only when the move is mainly sideways.
 */
public class HScrollView extends HorizontalScrollView {

	private GestureDetector gestureDetector;
	private ScrollListener listener;

	/**
	 * Only this constructor exists, so the view is made in code and cannot be inflated from XML;
	 * gestureDetector must not be null.
	 */
	public HScrollView(Context context, GestureDetector gestureDetector) {
		super(context);
		this.gestureDetector = gestureDetector;
	}

	public void setListener(ScrollListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The detector sees every event, so its onScroll can compare the distances; a drag is taken
		// only when the scroll view wants it and the detector calls it sideways.
		boolean sideways = gestureDetector.onTouchEvent(ev);
		return super.onInterceptTouchEvent(ev) && sideways;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Fires for scrolls made in code too; scrolling a linked view that is already at l changes
		// nothing, so two mirrored views do not loop.
		if (listener != null) {
			listener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}
}
