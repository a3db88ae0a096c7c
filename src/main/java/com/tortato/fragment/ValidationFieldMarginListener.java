/*
 * Pre-draw step that, until the fragment's measured flag is set, gives digit5Image left and right
 * margins of itemMargin. This spaces it like digit2Image, using the margin
 * ValidationLayoutMarginListener computes.
 */
package com.tortato.fragment;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class ValidationFieldMarginListener implements ViewTreeObserver.OnPreDrawListener {
	
	final ValidationFragment fragment;
	
	ValidationFieldMarginListener(ValidationFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public boolean onPreDraw() {
		if (!fragment.measured) {
			LinearLayout.LayoutParams k_params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			k_params.setMargins(fragment.itemMargin, 0, fragment.itemMargin, 0);
			fragment.digit5Image.setLayoutParams(k_params);
		}
		// Returning true lets the pending draw proceed.
		return true;
	}

}
