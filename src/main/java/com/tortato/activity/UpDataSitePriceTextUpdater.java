/*
 * Price entry listener that writes each result string straight into the text view it was built
 * with, ignoring the id passed to onResult.
 */
package com.tortato.activity;

import android.widget.TextView;

import com.tortato.view.TextUpdateListener;

class UpDataSitePriceTextUpdater extends TextUpdateListener {
	
	final UpDataSiteActivity activity;
	
	private final TextView textView;
	
	UpDataSitePriceTextUpdater(UpDataSiteActivity activity, TextView textView){
		this.activity = activity;
		this.textView = textView;
	}

	@Override
	public void onResult(int id, String words) {
		textView.setText(words);
	}
}
