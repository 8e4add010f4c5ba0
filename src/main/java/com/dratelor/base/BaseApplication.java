/*
 * Stores itself in a static field and creates its Volley queue in onCreate. getInstance returns
 * null before that, and MySharedPreference, NetWorkUtil and JacJni depend on it.
 */
package com.dratelor.base;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** Keeps the app's context and its one Volley queue. */
public class BaseApplication extends Application {

	private static BaseApplication sInstance;

	private RequestQueue mRequestQueue;

	public static BaseApplication getInstance() {
		return sInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
		mRequestQueue = Volley.newRequestQueue(this);
	}

	public RequestQueue getRequestQueue() {
		return mRequestQueue;
	}
}
