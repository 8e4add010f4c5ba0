/*
 * Handles a failed download for an item whose picture flag was not set. It logs the RequestError
 * code and message, clears the flag and saves the adapter's whole list as JSON under the
 * controller's list key, so the item takes the download path again next time.
 */
package com.dratelor.banner;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratelor.bean.AdBean;
import com.dratelor.commons.MyLog;
import com.dratelor.commons.MySharedPreference;
import com.dratelor.request.web.RequestError;

class SliderBannerSaveErrorListener
		implements Response.ErrorListener {

	final SliderBannerController.InnerAdapter adapter;
	final SliderBannerController controller;

	final AdBean.AdListBean item;

	SliderBannerSaveErrorListener(SliderBannerController.InnerAdapter adapter,
			SliderBannerController controller, AdBean.AdListBean item) {
		this.adapter = adapter;
		this.controller = controller;
		this.item = item;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		RequestError requestError = (RequestError) error;

		MyLog.v("SliderBannerController",
				requestError.getErrorCode() + ","
						+ requestError.getErrorMessage());

		item.setPicUpdate(false);

		MySharedPreference.putString(controller.mAdListKey, JSON.toJSONString(adapter.mDataList));
	}
}
