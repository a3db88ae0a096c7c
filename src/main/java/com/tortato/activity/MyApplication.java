/*
 * Sets up process-wide services when the app starts: the Universal Image Loader with a disk cache,
 * the Volley request queue and a static instance reference. It also keeps a static list of
 * activities, kept up to date through addActivity and removeActivity, which exitApp and
 * finishOthers walk to finish screens.
 */
package com.tortato.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.tortato.util.AppInitializer;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application{

	/**
	 * 全局Context，原理是因为Application类是应用最先运行的，
	 * 所以在我们的应用里面这个变量是最早拿到的，
	 */
	public static MyApplication instance =  null;
	
	
	/**
	 * Holds only the activities passed to addActivity; removeActivity takes them out again.
	 */
	private static List<Activity> activities = new ArrayList<Activity>();
	public static void exitApp() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// After the activities are told to finish, the list is dropped and System.exit(0) ends the
		// whole process.
		activities = null;
		System.exit(0);
	}

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	
	public static RequestQueue requestQueue;
	@SuppressLint("SdCardPath")
	public static void initImageLoader(Context context) {  
        // The cache folder is built from the external storage root plus
        // "/data/data/<package>/cache/".
        File cacheDir = StorageUtils  
                .getOwnCacheDirectory(  
                        context,  
                        Environment.getExternalStorageDirectory() + "/data/data/"  
                                + context.getPackageName() + "/cache/");  
  
        Log.d("cacheDir", cacheDir.getPath());  
        // Uses three loader threads at priority NORM_PRIORITY - 2, a weak in-memory cache capped
        // at 2 * 1024 * 1024 = 2097152 bytes, MD5 file names and LIFO order so the newest request
        // loads first. It also sets a disk cache with no size limit, a 5000 ms connect timeout and
        // a 30000 ms read timeout.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(  
                context).threadPoolSize(3)  
                .threadPriority(Thread.NORM_PRIORITY - 2)  
                .denyCacheImageMultipleSizesInMemory()  
                .memoryCache(new WeakMemoryCache()).memoryCacheSize(2 * 1024 * 1024)  
                .discCacheFileNameGenerator(new Md5FileNameGenerator())  
                .tasksProcessingOrder(QueueProcessingType.LIFO)  
                .discCache(new UnlimitedDiscCache(cacheDir))  
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())  
                .imageDownloader(  
                        new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // connectTimeout  
                                                                                // (5  
                                                                                // s),  
                                                                                // readTimeout  
                                                                                // (30  
                                                                                // s)超时时间  
                .writeDebugLogs() // Remove for release app  
                .build();  
        ImageLoader.getInstance().init(configuration);// 全局初始化此配置  
    } 
	
	public static Application getInstance() {
		return instance;
	}
	
	/**
	 * 从activity列表里取出其他的activity，全部finish
	 */
	public static void finishOthers(Activity me) {
		for (Activity activity : activities) {
			if (!activity.isFinishing() && activity != me) {
				activity.finish();
			}
		}
	}
	public static RequestQueue getRequestQueue() {
		// Created on first use if onCreate has not made it yet, which needs instance to be set
		// already.
		if(requestQueue==null) {
			requestQueue = Volley.newRequestQueue(instance);
		}	
		return requestQueue;
	}
	@Override
	public void onCreate() {
		super.onCreate(); 
		
		// 全局图片加载器初始化 Universal Image Loader initialize
		initImageLoader(getApplicationContext());
		
		AppInitializer.getInstance().init(getApplicationContext());	
		
		if (instance == null) {
			instance = this;
		}
		// Created only after instance is assigned, because Volley needs a non-null context.
		requestQueue = Volley.newRequestQueue(instance);
	}
}
