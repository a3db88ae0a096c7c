/*
 * Static helpers for server responses, device state and dates, with no state of their own.
 * Failures in decode and getVersionName are printed and replaced by a fallback value instead of
 * being thrown. Each date formatter is built fresh on every call.
 */
package com.tortato.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 工具类：解码服务器返回的数据，以及版本、网络、日期、屏幕等常用方法
 */
@SuppressLint("SimpleDateFormat")
public class CommonUtil {

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus 1; Calendar numbers Sunday as 1, so Sunday maps to
	 * index 0.
	 */
	private static final String[] WEEK_DAYS = { "周日", "周一", "周二", "周三",
			"周四", "周五", "周六" };

	/**
	 * 服务器返回的JSON经过URL编码(UTF-8)，解析前先解码
	 */
	public static String decode(String str) {
		try {
			// A "+" becomes a space, e.g. "a+b%2C" gives "a b,". Malformed input such as a lone
			// "%" throws IllegalArgumentException to the caller, and only an unsupported charset
			// falls back to the raw string.
			return URLDecoder.decode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return str;
		}
	}

	/**
	 * 获取当前应用的版本名称
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Falls back to an empty string, not null.
			return "";
		}
	}

	/**
	 * 判断当前是否有可用的网络连接
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// False when no network is active, which makes getActiveNetworkInfo return null, or when
		// the active one is not yet connected.
		return info != null && info.isConnected();
	}

	/**
	 * 返回指定日期加上若干天后的日期
	 */
	public static Date addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.add rolls over months and years, e.g. the 30th of a 31-day month plus 3 days
		// gives the 2nd of the next month; negative days go back.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	/**
	 * 返回日期是星期几，如"周一"
	 */
	public static String getWeekDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * 屏幕宽度(像素)
	 */
	public static int getScreenWidth() {
		// Read from the system resources, so no Context is needed.
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	/**
	 * 字符串为null或""时返回true
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 把毫秒时间格式化为日期，如"2016-03-05"
	 */
	public static String formatTime(long millis) {
		// Formats in the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(new Date(millis));
	}

	/**
	 * 当前时间，如"2016-03-05 14:30"
	 */
	public static String getCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf.format(new Date());
	}
}
