/*
 * Lazily created singleton holding the Context passed to init; getInstance is synchronized, so
 * concurrent first calls still create only one instance.
 */
package com.tortato.util;

import android.content.Context;

/**
 * 应用初始化：在Application启动时保存全局的ApplicationContext
 */
public class AppInitializer {

	private static AppInitializer instance = null;

	private Context context;

	private AppInitializer() {
	}

	public static synchronized AppInitializer getInstance() {
		if (instance == null) {
			instance = new AppInitializer();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}
}
