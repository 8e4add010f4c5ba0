/*
 * Handles a picture downloaded for an item whose picture flag was already set but whose bitmap was
 * in neither cache. It hides the logo placeholder and shows the bitmap. It then stores the bitmap
 * in memory and in a file under the controller's path, keyed by the item id. The item's flag and
 * the saved list stay unchanged.
 */
package com.dratelor.banner;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.dratelor.commons.MyLog;
import com.dratelor.request.cache.ImageCacheManager;

class SliderBannerBitmapListener implements Response.Listener<Bitmap> {

	final SliderBannerController.InnerAdapter adapter;
	final SliderBannerController controller;

	final ImageView logo;
	final ImageView imageView;
	final String key;

	SliderBannerBitmapListener(SliderBannerController.InnerAdapter adapter,
							   SliderBannerController controller, ImageView logo, ImageView imageView, String key) {

		this.adapter = adapter;
		this.controller = controller;
		this.logo = logo;
		this.imageView = imageView;
		this.key = key;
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
	}
}
