/*
 * Reports false when there is no active network or the active one is not connected; it needs
 * BaseApplication created to reach the system service.
 */
package com.dratelor.commons;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dratelor.base.BaseApplication;

/** Whether the active network is connected. */
public class NetWorkUtil {

	public static boolean IsNetWorkEnable() {
		NetworkInfo info = BaseApplication.getInstance()
				.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
