/*
 * Handles a picture downloaded for an item whose flag was not yet set. It shows the bitmap and
 * caches it in memory and on disk under the item id. It then marks the item as updated and saves
 * the adapter's whole list as JSON under the controller's list key, so a later getView for that
 * item reads from the cache instead of the network.
 */
package com.dratelor.banner;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dratelor.bean.AdBean;
import com.dratelor.commons.MyLog;
import com.dratelor.commons.MySharedPreference;
import com.dratelor.request.cache.ImageCacheManager;

class SliderBannerSaveBitmapListener implements
		Response.Listener<Bitmap> {

	final SliderBannerController.InnerAdapter adapter;
	final SliderBannerController controller;

	final ImageView logo;
	final ImageView imageView;
	final String key;

	final AdBean.AdListBean item;

	SliderBannerSaveBitmapListener(SliderBannerController.InnerAdapter adapter,
			SliderBannerController controller, ImageView logo,
			ImageView imageView, String key, AdBean.AdListBean item) {

		this.adapter = adapter;
		this.controller = controller;
		this.logo = logo;
		this.imageView = imageView;
		this.key = key;

		this.item = item;
	}

	@Override
	public void onResponse(Bitmap response) {
		MyLog.v("SliderBannerController", "load bitmap from net.");

		logo.setVisibility(View.GONE);
		imageView.setImageBitmap(response);

		// 存储到内存
		ImageCacheManager.getInstance().addBitmapToMemoryCache(key, response);

		// 存储到文件
		ImageCacheManager.getInstance().addBitmapToDiskCache(controller.path, key, response);

		// The flag must be set before serialising, or the saved list would still show false for
		// this item.
		item.setPicUpdate(true);
		MySharedPreference.putString(controller.mAdListKey, JSON.toJSONString(adapter.mDataList));
	}
}
