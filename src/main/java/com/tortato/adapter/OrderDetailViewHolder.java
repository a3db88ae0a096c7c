/*
 * Caches a detail row's place and time-range text views for reuse.
 */
package com.tortato.adapter;

import android.widget.TextView;

class OrderDetailViewHolder {
	
	final OrderDetailAdapter adapter;
	
	TextView placeText, typeText;
	
	OrderDetailViewHolder(final OrderDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
