/*
 * Shared helpers for the banner tests, plus one run that renders the launched screen to a PNG.
 */
package com.dratelor.banner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dratelor.commons.MySharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app with the ad list in the file -Dads and saves a screenshot as target/launch.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	static ActivityController<MainActivity> start(int bannerType, String adList) {
		// Stores the list under "AD_LIST_2", with a "qa" prefix for banner type 1, so that
		// onCreate finds it during setup; any other type uses the plain key.
		MySharedPreference.putString((bannerType == 1 ? "qa" : "") + "AD_LIST_2", adList);
		return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("bannerType", bannerType)).setup();
	}

	/**
	 * Polls up to 100 times. Each round sleeps 50 ms of real time so background threads can post
	 * their results, then runs the main-looper tasks that are due. This takes about 5 seconds at
	 * most and returns the last check.
	 */
	static boolean runUntil(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return done.getAsBoolean();
	}

	@Test
	public void launch() throws Exception {
		View window = start(0, new String(Files.readAllBytes(Paths.get(System.getProperty("ads"))))).get()
				.getWindow().getDecorView();
		// The check is never true, so all 100 rounds run and downloads have time to finish before
		// the screenshot.
		runUntil(() -> false);
		// Draws the decor view into a bitmap the size of the window and writes it as a lossless
		// PNG.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/launch.png"));
	}
}
