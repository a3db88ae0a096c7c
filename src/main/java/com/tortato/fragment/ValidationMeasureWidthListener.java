/*
 * Pre-draw step that copies rootLayout's measured width and height into containerWidth and
 * containerHeight while measured is false. containerWidth feeds the margin calculation in
 * ValidationLayoutMarginListener.
 */
package com.tortato.fragment;

import android.view.ViewTreeObserver;

class ValidationMeasureWidthListener implements  ViewTreeObserver.OnPreDrawListener{
	
	final ValidationFragment fragment;
	
	ValidationMeasureWidthListener(final ValidationFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public boolean onPreDraw() {
		if (!fragment.measured) {
			fragment.containerWidth=fragment.rootLayout.getMeasuredWidth();
			fragment.containerHeight=fragment.rootLayout.getMeasuredHeight();
		}
		return true;
	}
}
