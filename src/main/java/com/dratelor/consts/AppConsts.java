package com.dratelor.consts;

/**
 * The app's constants.
 */
public class AppConsts {

	/** Folders under the cache folder for production and test banner pictures. */
	public static final String AD_PATH = "ad";
	public static final String AD_PATH_QA = "ad_qa";
}
