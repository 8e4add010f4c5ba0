// Stand-in for the Youzan SDK, a sign-in service.
package com.youzan.sdk.http.engine;

public class QueryError {

	private final String mMsg;

	public QueryError(String msg) {
		mMsg = msg;
	}

	public String getMsg() {
		return mMsg;
	}
}
