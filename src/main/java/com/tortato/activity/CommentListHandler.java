/*
 * Applies comment list responses to the screen. Every message first hides the loading view, ends
 * any pull refresh or load-more, and hides the error views. Message 0 then decodes and parses the
 * response into a CommentList, and either replaces the adapter's comments on page 1 or appends to
 * them on later pages. Message 1000 shows the error layout and a network failure dialog.
 */
package com.tortato.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.tortato.adapter.CommentAdapter;
import com.tortato.bean.CommentList;
import com.tortato.footballmerchants.R;
import com.tortato.util.CommonUtil;
import com.tortato.view.AlertDialogBuilder;

class CommentListHandler extends Handler {
	
	final CommentListActivity activity;
	
	CommentListHandler(CommentListActivity activity){
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.hideLoading();
		activity.listView.finishRefreshNow();
		activity.listView.finishLoading();
		activity.errorLayout.setVisibility(View.GONE);
		activity.errorText.setVisibility(View.GONE);
		switch (msg.what) {
		case 0:
			if (msg.obj != null) {
				try {
					String result = CommonUtil.decode((String) msg.obj);
					Log.d("CommentListActivity", result);
					activity.commentList = activity.gson.fromJson(result, CommentList.class);
					// Status 1 carries data. Status 0 on the first page shows the empty text, and
					// any other status, or 0 on a later page, leaves the list as it was.
					if (activity.commentList.getStatusCode().equals("1")) {
						if (activity.currentPage == 1) {
							activity.pageCount = Integer.parseInt(activity.commentList.getPageCount());
							activity.comments = activity.commentList.getData();
							// The adapter is built once, on the first page, and is reused on later
							// refreshes.
							if (activity.commentAdapter == null) {
								activity.commentAdapter = new CommentAdapter(activity,activity.comments,R.layout.comment_item);
								activity.listView.setAdapter(activity.commentAdapter);
							} else {
								activity.commentAdapter.setComments(activity.comments);
								activity.commentAdapter.notifyDataSetChanged();
							}
						} else {
							activity.comments.addAll(activity.commentList.getData());
							activity.commentAdapter.setComments(activity.comments);
							activity.commentAdapter.notifyDataSetChanged();
						}
						if (activity.currentPage == activity.pageCount) {
							activity.listView.setResultSize(1);
						} else {
							activity.listView.setResultSize(activity.commentList.getData().size());
						}
						// The page advances only while pages remain; with a pageCount of 3 it goes
						// 1, 2, 3 and then stays at 3.
						if ((activity.currentPage + 1) <= activity.pageCount) {
							activity.currentPage++;
						}
					} else if (activity.commentList.getStatusCode().equals("0") && activity.currentPage == 1) {
						activity.errorLayout.setVisibility(View.VISIBLE);
						activity.errorText.setVisibility(View.VISIBLE);
						activity.errorText.setText("暂无数据");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 1000:
			activity.errorLayout.setVisibility(View.VISIBLE);
			AlertDialogBuilder builder = new AlertDialogBuilder(activity, 1);  
			builder.setMessage("请求网络失败，请检查网络设置");
			builder.setPositiveButton("确认", new CommentListErrorDismissListener(this));
			builder.create().show();					
			break;
		}
	}
}
