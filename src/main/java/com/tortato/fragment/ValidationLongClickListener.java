/*
 * Long-click handler that clears codeInput when it holds any text. Returning false reports the
 * long click as not consumed.
 */
package com.tortato.fragment;

import android.view.View;

class ValidationLongClickListener implements View.OnLongClickListener {
	
	final ValidationFragment fragment;
	
	ValidationLongClickListener(ValidationFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public boolean onLongClick(View arg0) {
		if (fragment.codeInput.getText().length()!=0) {
			fragment.codeInput.setText("");
		}
		return false;
	}
}
