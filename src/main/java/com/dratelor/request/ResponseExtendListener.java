package com.dratelor.request;

/** Hears one backend request from start to answer. */
public interface ResponseExtendListener {

	void onStart();

	void onSuccess(String result, boolean isCache);

	String processOriginData(String originResult, boolean isFromCache);

	void onError(int errorCode, String errorMessage);
}
