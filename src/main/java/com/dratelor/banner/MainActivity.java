/*
 * Builds the banner screen, gives the stored ad list to a controller for playback, and pauses or
 * resumes that controller as the activity leaves or returns to the foreground.
 */
package com.dratelor.banner;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.goldnetpro.temp.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.bean.AdBean;
import com.dratelor.commons.MySharedPreference;

/** The launcher: plays the stored ad list in the banner. */
public class MainActivity extends BaseActivity {

	private SliderBannerController mController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// bannerType defaults to 0 when the launching intent carries no such extra.
		mController = new SliderBannerController(findViewById(R.id.slider_banner),
				getIntent().getIntExtra("bannerType", 0));
		String adList = MySharedPreference.getString(mController.mAdListKey);
		// When nothing is stored under the controller's key, the banner is set up but nothing is
		// played.
		if (adList != null) {
			mController.play(JSON.parseArray(adList, AdBean.AdListBean.class));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mController.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mController.resume();
	}
}
