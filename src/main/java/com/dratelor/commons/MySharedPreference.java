/*
 * Reads and writes strings in the private "config" preferences through the application instance,
 * so it needs BaseApplication created. getString returns null for an absent key, and putString
 * saves with apply.
 */
package com.dratelor.commons;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratelor.base.BaseApplication;

/** Strings kept in the app's one preferences file. */
public class MySharedPreference {

	private static SharedPreferences getPreferences() {
		return BaseApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public static void putString(String key, String value) {
		getPreferences().edit().putString(key, value).apply();
	}

	public static String getString(String key) {
		return getPreferences().getString(key, null);
	}
}
