/*
 * Pre-draw step that, until measured is set, gives digit8Image left and right margins of
 * itemMargin. This is the same spacing ValidationLayoutMarginListener applies to digit2Image.
 */
package com.tortato.fragment;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class ValidationKFieldMarginListener implements ViewTreeObserver.OnPreDrawListener {

	final ValidationFragment fragment;
	
	ValidationKFieldMarginListener(ValidationFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public boolean onPreDraw() {
		if (!fragment.measured) {
			LinearLayout.LayoutParams k_params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			k_params.setMargins(fragment.itemMargin, 0, fragment.itemMargin, 0);
			fragment.digit8Image.setLayoutParams(k_params);
		}
		// Returning true never cancels the pending draw.
		return true;
	}
}
