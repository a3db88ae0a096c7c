/*
 * Caches a site row's place and type text views.
 */
package com.tortato.adapter;

import android.widget.TextView;

class SiteViewHolder {
	
	final SiteAdapter adapter;
	
	TextView placeText, typeText;
	
	SiteViewHolder(final SiteAdapter adapter) {
		this.adapter = adapter;
	}
}
