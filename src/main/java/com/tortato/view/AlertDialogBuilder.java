package com.tortato.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortato.footballmerchants.R;

/**
 * Builds the app's message dialog: the message above a row with one button for each button that
 * was set, in the order positive, negative, setButton.
 */
public class AlertDialogBuilder {

	private Context context;
	/**
	 * 1 is a notice with a single button; 2 is a question with confirm and cancel side by side.
	 * In style 1 the button is red; in style 2 only the positive button is, the cancel ones gray.
	 */
	private int style;
	private String message;
	private String positiveText;
	private DialogInterface.OnClickListener positiveListener;
	private String negativeText;
	private DialogInterface.OnClickListener negativeListener;
	private String buttonText;
	private DialogInterface.OnClickListener buttonListener;

	public AlertDialogBuilder(Context context, int style) {
		this.context = context;
		this.style = style;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * A listener is required: the button calls it directly and does not close the dialog itself.
	 */
	public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		positiveText = text;
		positiveListener = listener;
	}

	public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		negativeText = text;
		negativeListener = listener;
	}

	/**
	 * A further button reported as DialogInterface.BUTTON_NEUTRAL; callers use it as the single
	 * button or as cancel.
	 */
	public void setButton(String text, DialogInterface.OnClickListener listener) {
		buttonText = text;
		buttonListener = listener;
	}

	/**
	 * Truncates to whole pixels, e.g. 25 dp at density 1.5 gives 37, and 48 dp at density 3 gives
	 * 144.
	 */
	private int dip(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
	}

	/**
	 * Adds one button, with a 1 px divider in front of every button but the first.
	 */
	private void addButton(MessageDialog dialog, LinearLayout row, String text,
			DialogInterface.OnClickListener listener, int which, int textColor) {
		if (row.getChildCount() > 0) {
			View divider = new View(context);
			divider.setBackgroundColor(context.getResources().getColor(R.color.lighter_gray));
			// A 1 px divider, not 1 dp, so it stays one pixel thick at every density.
			row.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		Button button = new Button(context);
		button.setText(text);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		button.setTextColor(textColor);
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setOnClickListener(new DialogButtonListener(dialog, listener, which));
		// Buttons share the row equally: one fills it, two take half each.
		row.addView(button, new LinearLayout.LayoutParams(0, dip(48), 1));
	}

	public MessageDialog create() {
		// The dialog is made first so each button's listener receives this same instance; every
		// create call builds a new dialog.
		MessageDialog dialog = new MessageDialog(context);
		int red = context.getResources().getColor(R.color.red_txt);
		int gray = context.getResources().getColor(R.color.txt_dark_gray);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(context.getResources().getColor(R.color.white));

		TextView messageView = new TextView(context);
		messageView.setText(message);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		messageView.setTextColor(gray);
		messageView.setGravity(Gravity.CENTER);
		messageView.setPadding(dip(20), dip(25), dip(20), dip(25));
		root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		View line = new View(context);
		line.setBackgroundColor(context.getResources().getColor(R.color.lighter_gray));
		// The line under the message is also 1 px, independent of density.
		root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

		LinearLayout buttonRow = new LinearLayout(context);
		buttonRow.setOrientation(LinearLayout.HORIZONTAL);
		if (positiveText != null) {
			addButton(dialog, buttonRow, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE, red);
		}
		if (negativeText != null) {
			// Any style other than 2 colours every button red.
			addButton(dialog, buttonRow, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE, style == 2 ? gray : red);
		}
		if (buttonText != null) {
			addButton(dialog, buttonRow, buttonText, buttonListener, DialogInterface.BUTTON_NEUTRAL, style == 2 ? gray : red);
		}
		root.addView(buttonRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Four fifths of the screen width, e.g. 1080 px gives 864.
		int width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
		dialog.setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		return dialog;
	}
}
