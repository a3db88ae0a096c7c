/*
 * Shows a small dialog whose only content is a frame animation. When the dialog is created,
 * onCreate inflates the layout, sizes and places the window, and sets the image view's background
 * to the frame resource. The animation is started both from a task posted to the image view and
 * again on each window focus change.
 */
package com.tortato.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.tortato.footballmerchants.R;
import com.tortato.util.CommonUtil;

public class LoadingDialog extends ProgressDialog {

	private int progressCount = 0;
	private Context context;
	private String message;
	private int frameResource;

	public LoadingDialog(Context context, String message, int frameResource) {
		super(context);
		this.context = context;
		this.message = message;
		this.frameResource = frameResource;
		setCanceledOnTouchOutside(true);
	}

	public static Dialog createDialog(Context context) {

		Dialog loadingDialog = new LoadingDialog(context, "", R.anim.frame2);
		// Overrides the constructor's setCanceledOnTouchOutside(true), so a dialog made here stays
		// up when touched outside.
		loadingDialog.setCanceledOnTouchOutside(false);
		return loadingDialog;
	}

	AnimationDrawable frameAnimation;
	private ImageView loadingImage;

	/** Start displaying Animation */
	private void startAnimation() {
		loadingImage.setBackgroundResource(frameResource);
		// The frameResource drawable must be an animation-list, or this cast throws
		// ClassCastException.
		frameAnimation = (AnimationDrawable) loadingImage.getBackground();
		// Start the animation.
		loadingImage.post(new AnimationStarter(this));
	}

	private void initView() {

		setContentView(R.layout.progress_dialog);
		// Both sides come from the screen width: on a screen 1080 px wide the window is 270 by 324
		// px.
		getWindow().setLayout((int) (CommonUtil.getScreenWidth() * 0.25), (int) (CommonUtil.getScreenWidth() * 0.3));
		getWindow().getAttributes().y = -100;
		loadingImage = (ImageView) findViewById(R.id.loadingIv);

	}

	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView must run first, because startAnimation uses the loadingImage it looks up.
		initView();
		// Start loading animation
		startAnimation();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// frameAnimation is only set in onCreate, so this relies on the dialog having been created
		// before its focus changes.
		frameAnimation.start();
		super.onWindowFocusChanged(hasFocus);
	}
}
