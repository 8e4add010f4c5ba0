/*
 * Shows one adapter page at a time and advances on a fixed timer. setAdapter links the adapter
 * back to the banner and shows the current page. beginPlay must run once before resume starts the
 * timer, and pause cancels it.
 */
package com.dratelor.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.goldnetpro.temp.R;

/** Shows its adapter's pages one at a time, moving on every few seconds while playing. */
public class SliderBanner extends FrameLayout {

	/**
	 * Milliseconds between page changes, also the wait before the first change after resume.
	 */
	private static final long INTERVAL = 3000;

	private BannerAdapter mAdapter;
	View mPage;
	private int mPosition;
	private boolean mStarted;
	private boolean mPlaying;

	private final Runnable mNext = new Runnable() {
		@Override
		public void run() {
			// mPosition only ever grows here; the adapter's getView and getPositionForIndicator
			// turn it into a page.
			mPosition++;
			showPage();
			postDelayed(this, INTERVAL);
		}
	};

	public SliderBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(BannerAdapter adapter) {
		mAdapter = adapter;
		adapter.mBanner = this;
		showPage();
	}

	void showPage() {
		// The old page is dropped first, so an empty adapter leaves the banner with no page.
		removeView(mPage);
		mPage = null;
		if (mAdapter.getCount() > 0) {
			mPage = mAdapter.getView(LayoutInflater.from(getContext()), mPosition);
			// Index 0 places the page beneath the indicator and other existing children.
			addView(mPage, 0);
			getDotView().setSelectedDot(mAdapter.getPositionForIndicator(mPosition));
		}
	}

	private DotView getDotView() {
		return findViewById(R.id.slider_banner_indicator);
	}

	public void setDotNum(int num) {
		getDotView().setNum(num);
	}

	public void beginPlay() {
		mStarted = true;
		resume();
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void pause() {
		mPlaying = false;
		removeCallbacks(mNext);
	}

	public void resume() {
		// mStarted blocks playing before beginPlay; mPlaying stops a repeated resume from posting
		// a second callback.
		if (mStarted && !mPlaying) {
			mPlaying = true;
			postDelayed(mNext, INTERVAL);
		}
	}
}
