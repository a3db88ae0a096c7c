/*
 * Pull-down listener that resets currentPage to 1 before reloading, so the handler treats the
 * response as a fresh first page.
 */
package com.tortato.activity;

import com.tortato.view.pullableview.OnRefreshListener;

class CommentListRefreshListener implements OnRefreshListener {
	
	final CommentListActivity activity;
	
	CommentListRefreshListener(CommentListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.currentPage = 1;
		activity.loadComments();
	}

}
