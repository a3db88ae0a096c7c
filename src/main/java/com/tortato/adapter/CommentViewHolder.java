/*
 * Caches the five child views of one comment row so getView skips repeated findViewById lookups.
 */
package com.tortato.adapter;

import android.widget.TextView;

import com.tortato.view.CircleImageView;
import com.tortato.view.MeRatingBar;

class CommentViewHolder {
	
	final CommentAdapter adapter;
	
	CommentViewHolder(final CommentAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView commentText;
	TextView userName;
	TextView timeText;
	MeRatingBar ratingBar;
	CircleImageView avatar;
}
