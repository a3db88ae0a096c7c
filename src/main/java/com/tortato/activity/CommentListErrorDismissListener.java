/*
 * Confirm button of the comment list's network error dialog; it only dismisses the dialog.
 */
package com.tortato.activity;

import android.content.DialogInterface;

class CommentListErrorDismissListener implements DialogInterface.OnClickListener {
	
	final CommentListHandler owner;
	
	CommentListErrorDismissListener(CommentListHandler owner){
		this.owner = owner;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
	}
	
}
