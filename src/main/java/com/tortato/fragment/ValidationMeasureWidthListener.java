package com.tortato.fragment;

import android.view.ViewTreeObserver;

/**
 * Saves the container size for the margin listeners below to use.
 */
class ValidationMeasureWidthListener implements  ViewTreeObserver.OnPreDrawListener{
	
	final ValidationFragment fragment;
	
	ValidationMeasureWidthListener(final ValidationFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public boolean onPreDraw() {
		if (!fragment.measured) {
			fragment.containerWidth=fragment.containerLayout.getMeasuredWidth();
			fragment.containerHeight=fragment.containerLayout.getMeasuredHeight();
		}
		// Returning true lets the current frame draw.
		return true;
	}
}
