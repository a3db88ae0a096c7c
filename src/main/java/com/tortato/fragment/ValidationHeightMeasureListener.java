/*
 * Pre-draw step that, while the measured flag is false, records digit0Image's measured height as
 * itemHeight. It also gives that image a right margin of itemMargin only.
 */
package com.tortato.fragment;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class ValidationHeightMeasureListener implements  ViewTreeObserver.OnPreDrawListener {

	final ValidationFragment fragment;
	
	ValidationHeightMeasureListener(ValidationFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public boolean onPreDraw() {
		if (!fragment.measured) {
			// ValidationLayoutSizeListener later uses itemHeight as the verify button's height.
			fragment.itemHeight = fragment.digit0Image.getMeasuredHeight();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, fragment.itemMargin, 0);
			fragment.digit0Image.setLayoutParams(params);
		}
		return true;
	}
}
