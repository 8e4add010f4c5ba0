package com.dratelor.banner;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.MySharedPreference;
import com.goldnetpro.temp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SliderBannerControllerTest {

	private ActivityController<MainActivity> start(String adList, int bannerType) {
		MySharedPreference.putString((bannerType == 1 ? "qa" : "") + "AD_LIST_" + ConfigUtil.getLanguage(), adList);
		return Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("bannerType", bannerType)).setup();
	}

	private static SliderBanner banner(ActivityController<MainActivity> controller) {
		return (SliderBanner) controller.get().findViewById(R.id.slider_banner);
	}

	private static int placeholder(SliderBanner banner) {
		return shadowOf(((ImageView) banner.mPage.findViewById(R.id.iv_banner)).getDrawable()).getCreatedFromResId();
	}

	private static void waitFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void playsStoredListAndPausesIt() {
		ActivityController<MainActivity> controller = start("[{\"id\":\"1\"},{\"id\":\"2\"}]", 0);
		SliderBanner banner = banner(controller);
		DotView dots = (DotView) banner.findViewById(R.id.slider_banner_indicator);
		assertEquals(R.drawable.banner_bg, placeholder(banner));
		assertEquals(2, dots.mNum);
		waitFor(3000);
		assertEquals(R.drawable.banner_bg_1, placeholder(banner));
		assertEquals(1, dots.mSelected);
		controller.pause();
		waitFor(9000);
		assertEquals(1, dots.mSelected);
		controller.resume();
		waitFor(3000);
		assertEquals(0, dots.mSelected);

		banner = banner(start("[{\"id\":\"3\"}]", 0));
		Object page = banner.mPage;
		waitFor(9000);
		assertSame(page, banner.mPage);
	}
}
