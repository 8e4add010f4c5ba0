/*
 * Fills the screen with a new WebView and loads the "url" extra; other extras, such as "loadType",
 * are not read here.
 */
package com.dratelor.web;

import android.os.Bundle;
import android.webkit.WebView;

import com.dratelor.base.BaseActivity;

/** Shows the page at the "url" extra. */
public class JVWebViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
