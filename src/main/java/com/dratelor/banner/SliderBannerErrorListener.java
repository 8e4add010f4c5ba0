/*
 * Logs a failed download for an item whose picture flag was already set and changes nothing else,
 * so the view keeps its placeholder. The cast relies on loadImage wrapping every error in
 * RequestError.
 */
package com.dratelor.banner;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratelor.commons.MyLog;
import com.dratelor.request.web.RequestError;

class SliderBannerErrorListener
		implements Response.ErrorListener {

	final SliderBannerController.InnerAdapter adapter;

	SliderBannerErrorListener(SliderBannerController.InnerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		RequestError requestError = (RequestError) error;

		MyLog.v("SliderBannerController",
				requestError.getErrorCode() + ","
						+ requestError.getErrorMessage());
	}
}
