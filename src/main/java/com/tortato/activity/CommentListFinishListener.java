/*
 * Back button listener that finishes the comment list screen.
 */
package com.tortato.activity;

import android.view.View;

/**
 * 返回键监听
 */
class CommentListFinishListener implements View.OnClickListener {
	
	final CommentListActivity activity;
	
	CommentListFinishListener(CommentListActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}	
}
