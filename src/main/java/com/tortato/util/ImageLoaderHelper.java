/*
 * Loads an image from a URI into an ImageView with the shared options from
 * ImageOptions.getOptions().
 */
package com.tortato.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoaderHelper {
	public static void displayImage(String uri, ImageView imageView) {

		ImageLoader.getInstance().displayImage(uri, imageView, ImageOptions.getOptions());
	}
}
