package com.dratelor.request.web;

import com.android.volley.VolleyError;

/**
 * A failed request: the HTTP status, or -1 when no answer came, and a message.
 */
public class RequestError extends VolleyError {

	private final int mErrorCode;

	public RequestError(VolleyError error) {
		super(error.networkResponse);
		initCause(error);
		mErrorCode = error.networkResponse == null ? -1 : error.networkResponse.statusCode;
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	public String getErrorMessage() {
		return getCause().toString();
	}
}
