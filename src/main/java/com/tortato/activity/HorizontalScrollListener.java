/*
 * Gesture callback that claims a scroll only when the finger moves more sideways than up or down.
 */
package com.tortato.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class HorizontalScrollListener extends GestureDetector.SimpleOnGestureListener {
	
	final ManagementActivity managementActivity;
	
	HorizontalScrollListener(final ManagementActivity managementActivity) {
		this.managementActivity = managementActivity;
	}
	
	@Override
	public boolean onScroll(final MotionEvent e1, final MotionEvent e2,
            final float distanceX, final float distanceY) {
		  // Compares the step sizes: distanceX -12 with distanceY 5 gives true, while equal sizes
		  // give false.
		  if (Math.abs(distanceX) > Math.abs(distanceY)) {
              //左右滑
              return true;
          }else{
              //上下滑
              return false;
          }
    }
}
