// Stand-in for the Youzan SDK, a sign-in service.
package com.youzan.sdk.http.engine;

/**
 * Hears how a user registration ended.
 */
public interface OnRegister {

	void onFailed(QueryError error);

	void onSuccess();
}
