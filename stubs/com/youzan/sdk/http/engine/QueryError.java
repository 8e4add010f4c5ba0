// Stand-in for the Youzan SDK, a sign-in service.
package com.youzan.sdk.http.engine;

/**
 * Why a registration failed.
 */
public class QueryError {

	private final String mMsg;

	public QueryError(String msg) {
		mMsg = msg;
	}

	public String getMsg() {
		return mMsg;
	}
}
