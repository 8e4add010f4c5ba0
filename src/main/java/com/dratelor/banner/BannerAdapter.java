/*
 * Supplies a SliderBanner's pages and dot index. notifyDataSetChanged redraws through the banner
 * that setAdapter linked, so it needs setAdapter to have run first.
 */
package com.dratelor.banner;

import android.view.LayoutInflater;
import android.view.View;

/** Gives a SliderBanner its pages. */
public abstract class BannerAdapter {

	SliderBanner mBanner;

	public abstract View getView(LayoutInflater layoutInflater, int position);

	public abstract int getPositionForIndicator(int position);

	public abstract int getCount();

	public void notifyDataSetChanged() {
		mBanner.showPage();
	}
}
