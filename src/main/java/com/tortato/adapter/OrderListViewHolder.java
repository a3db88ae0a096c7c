/*
 * Caches the four text views of an order row so each bind skips lookups.
 */
package com.tortato.adapter;

import android.widget.TextView;

class OrderListViewHolder {
	
	final OrderListAdapter adapter;
	
	TextView typeText;
	TextView numberText;
	TextView dayText;
	TextView moneyText;
	
	OrderListViewHolder(final OrderListAdapter adapter) {
		this.adapter = adapter;
	}
}
