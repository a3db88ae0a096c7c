package com.tortato.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Untitled dialog that AlertDialogBuilder fills with its message and buttons.
 */
public class MessageDialog extends Dialog {

	public MessageDialog(Context context) {
		// requestWindowFeature must come before any content is set, so it runs here.
		super(context);
		// The builder's content carries the message, so the window gets no title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
