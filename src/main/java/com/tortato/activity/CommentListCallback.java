/*
 * Comment list request callback that passes every outcome to the comment handler: an error as
 * message 1000, and a success as message 0 carrying the raw response string.
 */
package com.tortato.activity;

import android.os.Message;

import com.android.volley.VolleyError;
import com.tortato.network.ResponseCallback;

class CommentListCallback implements ResponseCallback {
	
	final CommentListActivity activity;

	CommentListCallback(CommentListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		activity.commentHandler.sendEmptyMessage(1000);
	}

	@Override
	public void onSuccess(String result) {
		Message msg = new Message();
		msg.obj = result;
		msg.what = 0;
		activity.commentHandler.sendMessage(msg);
	}
}
