/*
 * Holds one date cell's weekday text, date text and selection marker.
 */
package com.tortato.adapter;

import android.view.View;
import android.widget.TextView;

class DateViewHolder {
	
	TextView weekDayText;
	TextView dateText;
	View selectedMarker;
	
	DateViewHolder() {}
}
