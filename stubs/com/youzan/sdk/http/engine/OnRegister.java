// Stand-in for the Youzan SDK, a sign-in service.
package com.youzan.sdk.http.engine;

public interface OnRegister {

	void onFailed(QueryError error);

	void onSuccess();
}
