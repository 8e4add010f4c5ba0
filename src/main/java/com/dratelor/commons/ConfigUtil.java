package com.dratelor.commons;

import java.util.Locale;

/** The app's language: 1 Chinese, 2 English, 0 any other. */
public class ConfigUtil {

	public static int getLanguage() {
		String language = Locale.getDefault().getLanguage();
		return "zh".equals(language) ? 1 : "en".equals(language) ? 2 : 0;
	}
}
