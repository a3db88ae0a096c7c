/*
 * Builds a new Universal Image Loader option set on each call: EXIF orientation is applied, images
 * are scaled to the target size, and RGB_565 uses two bytes per pixel instead of four.
 */
package com.tortato.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 头像图片的显示配置
 */
public class ImageOptions {

	public static DisplayImageOptions getOptions() {
		return new DisplayImageOptions.Builder()
				.cacheInMemory(true) // 缓存到内存
				.cacheOnDisc(true) // 缓存到SD卡
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
}
