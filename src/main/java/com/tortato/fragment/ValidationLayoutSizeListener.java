/*
 * Pre-draw step that sizes verifyButton to full width and itemHeight tall. It then sets measured,
 * so the pre-draw listeners guarded by that flag stop adjusting the layout.
 */
package com.tortato.fragment;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class ValidationLayoutSizeListener implements ViewTreeObserver.OnPreDrawListener {

	final ValidationFragment fragment;
	
	ValidationLayoutSizeListener(ValidationFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public boolean onPreDraw() {
		if (!fragment.measured) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, fragment.itemHeight);
			fragment.verifyButton.setLayoutParams(params);
			fragment.measured = true;
		}
		return true;
	}
}
