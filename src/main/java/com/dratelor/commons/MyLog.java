/*
 * Forwards tag and message unchanged to Android's verbose and error logs.
 */
package com.dratelor.commons;

import android.util.Log;

/** The app's log. */
public class MyLog {

	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
