package com.tortato.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoaderHelper {
	public static void displayImage2(String uri, ImageView imageView) {

		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.displayImage(uri, imageView, ImageOptions.getOptions());
	}
}
