package com.dratelor.consts;

/** Cache folders for production and test banner pictures. */
public class AppConsts {

	public static final String AD_PATH = "ad";
	public static final String AD_PATH_QA = "ad_qa";
}
