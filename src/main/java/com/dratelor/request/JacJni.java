/*
 * A single instance sends GET requests through the application's Volley queue to the configured
 * server address plus the property name, with the type as a query parameter.
 */
package com.dratelor.request;

import com.android.volley.toolbox.StringRequest;
import com.dratelor.base.BaseApplication;
import com.dratelor.request.web.RequestError;
import com.goldnetpro.temp.R;

/** Asks the app's backend for properties. */
public class JacJni {

	private static final JacJni sInstance = new JacJni();

	public static JacJni getInstance() {
		return sInstance;
	}

	public void getProperty(int type, String name, final ResponseExtendListener listener) {
		listener.onStart();
		BaseApplication app = BaseApplication.getInstance();
		// A name of "x" and a type of 3 give server_url + "x?type=3". onStart has already run
		// before queueing, and each answer passes through processOriginData with the cache flag
		// false before onSuccess.
		app.getRequestQueue().add(new StringRequest(app.getString(R.string.server_url) + name + "?type=" + type,
				response -> listener.onSuccess(listener.processOriginData(response, false), false),
				error -> {
					// A failure with no answer reports code -1.
					RequestError requestError = new RequestError(error);
					listener.onError(requestError.getErrorCode(), requestError.getErrorMessage());
				}));
	}
}
