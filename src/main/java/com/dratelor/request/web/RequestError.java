package com.dratelor.request.web;

import com.android.volley.VolleyError;

/** A failed request: the HTTP status, or -1 when no answer came, and a message. */
public class RequestError extends VolleyError {

	public RequestError(VolleyError error) {
		super(error.networkResponse);
		initCause(error);
	}

	public int getErrorCode() {
		return networkResponse == null ? -1 : networkResponse.statusCode;
	}

	public String getErrorMessage() {
		return getCause().toString();
	}
}
