// Stand-in for the Youzan SDK, a sign-in service.
package com.youzan.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.youzan.sdk.http.engine.OnRegister;
import com.youzan.sdk.http.engine.QueryError;

/** Registers a shop user: answers on the main thread, failing for a user with no user id. */
public class YouzanSDK {

	public static void asyncRegisterUser(final YouzanUser user, final OnRegister callback) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(user.userId)) {
				callback.onFailed(new QueryError("user id is empty"));
			} else {
				callback.onSuccess();
			}
		});
	}
}
