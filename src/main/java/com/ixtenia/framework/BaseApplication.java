package com.ixtenia.framework;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application. It keeps the running instance so that helpers without a Context
 * (settings, resources, logging) can reach it statically; it is set in the constructor, before any
 * of those helpers loads.
 */
public class BaseApplication extends Application {

	private static BaseApplication instance;

	public BaseApplication() {
		instance = this;
	}

	public static BaseApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}
}
