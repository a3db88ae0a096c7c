/*
 * Pre-draw step that, while measured is false, takes digit2Image's measured width as itemWidth. It
 * derives itemMargin from the container width and applies it to both sides of digit2Image.
 */
package com.tortato.fragment;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class ValidationLayoutMarginListener implements ViewTreeObserver.OnPreDrawListener {
	
	final ValidationFragment fragment;
	
	ValidationLayoutMarginListener(ValidationFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public boolean onPreDraw() {
		if (!fragment.measured) {
			fragment.itemWidth = fragment.digit2Image.getMeasuredWidth();
			// 由容器宽度减去三个控件宽度算出控件间距
			fragment.itemMargin = (fragment.containerWidth - fragment.itemWidth - fragment.itemWidth-fragment.itemWidth) / 2;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(fragment.itemMargin, 0, fragment.itemMargin, 0);
			fragment.digit2Image.setLayoutParams(params);
		}
		return true;
	}
}
