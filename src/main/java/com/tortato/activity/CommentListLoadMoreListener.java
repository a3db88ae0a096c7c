/*
 * Pull-up listener that loads more comments without changing currentPage, which the handler
 * advances after each successful page.
 */
package com.tortato.activity;

import com.tortato.view.pullableview.OnLoadListener;

/**
 * 上拉加载
 */
class CommentListLoadMoreListener implements OnLoadListener {

	final CommentListActivity activity;
	
	CommentListLoadMoreListener(CommentListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onLoad() {
		activity.loadComments();
	}

}
