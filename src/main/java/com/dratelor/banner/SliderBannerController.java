/*
 * Drives an auto-sliding ad banner. The constructor picks an ad list key and an image directory
 * from the banner type and the app language, then hands the banner an inner adapter that inflates
 * one view per slide. Each slide's picture is taken from the memory or disk cache when the ad
 * marks it as kept, and is otherwise downloaded through the app's request queue. Taps open the
 * ad's link in a web activity. Links on the shop host first fetch user info and register that user
 * with the Youzan SDK, and the page opens only after that succeeds. The banner shows nothing until
 * play supplies data.
 */
package com.dratelor.banner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.goldnetpro.temp.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.BaseApplication;
import com.dratelor.bean.AdBean;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.MyLog;
import com.dratelor.commons.MySharedPreference;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.ToastUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.request.JacJni;
import com.dratelor.request.ResponseExtendListener;
import com.dratelor.request.cache.ImageCacheManager;
import com.dratelor.request.web.RequestError;
import com.dratelor.web.JVWebViewActivity;
import com.youzan.sdk.YouzanSDK;
import com.youzan.sdk.YouzanUser;
import com.youzan.sdk.http.engine.OnRegister;
import com.youzan.sdk.http.engine.QueryError;

import java.util.List;

public class SliderBannerController {

	private final String TAG = "SliderBannerController";

	/**
	 * Any link URL containing this host takes the user-registration path in the click listener
	 * instead of opening directly.
	 */
	private final String YOUZAN_HOST = "koudaitong.com";

	private SliderBanner mSliderBanner;
	private DotView mDotView;

	private int mLanguage;

	/**
	 * Example: type 1 with language 2 gives "qaAD_LIST_2", and type 0 with the same language gives
	 * "AD_LIST_2".
	 */
	String mAdListKey;
	/**
	 * Directory handed to the disk cache lookup in getView, chosen by banner type in the
	 * constructor.
	 */
	volatile String path;
	private InnerAdapter mBannerAdapter = new InnerAdapter();

	/**
	 * 0 正式，1测试
	 */
	private volatile int mBannerType = 0;

	public SliderBannerController(SliderBanner banner, int bannerType) {
		mBannerType = bannerType;
		
		// 获取应用语言
		mLanguage = ConfigUtil.getLanguage();

		if (mBannerType == 1) {
			mAdListKey = "qa"
					+ TextUtils.concat("AD_LIST", "_",
							String.valueOf(mLanguage)).toString();
			path = AppConsts.AD_PATH_QA;
		} else {
			mAdListKey = TextUtils.concat("AD_LIST",
					"_", String.valueOf(mLanguage)).toString();
			path = AppConsts.AD_PATH;
		}

		mDotView = banner.findViewById(R.id.slider_banner_indicator);
		mSliderBanner = banner;
		banner.setAdapter(mBannerAdapter);
	}

	class InnerAdapter extends BannerAdapter {

		/**
		 * Stays null until play runs, so getCount reports 0 before then.
		 */
		List<AdBean.AdListBean> mDataList;

		private InnerAdapter() {
		}

		public void setData(List<AdBean.AdListBean> dataList) {
			mDataList = dataList;
		}

		public AdBean.AdListBean getItem(int position) {
			// The position wraps through getPositionForIndicator, e.g. with 3 ads position 7 maps
			// to index 1.
			return mDataList == null ? null : mDataList
					.get(getPositionForIndicator(position));
		}

		@Override
		public int getPositionForIndicator(int position) {
			// This guard keeps the modulo below from dividing by zero when no list has been set.
			if (mDataList == null || mDataList.size() == 0) {
				return 0;
			}
			return position % mDataList.size();
		}

		@Override
		public View getView(LayoutInflater layoutInflater, int position) {
			// A new view is inflated on every call; no view is reused.
			View convertView = layoutInflater.inflate(
					R.layout.item_slider_banner, null);
			AdBean.AdListBean adBean = getItem(position);

			ImageView imageView = convertView.findViewById(R.id.iv_banner);

			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			// Placeholder background shown until a real bitmap is set: id "1" gets banner_bg and
			// every other id gets banner_bg_1.
			if ("1".equals(adBean.getId())) {
				imageView.setImageResource(R.drawable.banner_bg);
			} else {
				imageView.setImageResource(R.drawable.banner_bg_1);
			}
			ImageView logo = convertView.findViewById(R.id.iv_logo);
			String key = adBean.getId();
			if (adBean.isPicUpdate()) {
				// A kept picture shows at once: from memory, else from its file under path.
				ImageCacheManager cache = ImageCacheManager.getInstance();
				Bitmap bitmap = cache.getBitmapFromMemoryCache(key);
				if (bitmap == null) {
					bitmap = cache.getBitmapFromDiskCache(path, key);
					if (bitmap != null) {
						// Copying a disk hit into memory lets the next inflate of the same ad skip
						// the disk read.
						cache.addBitmapToMemoryCache(key, bitmap);
					}
				}
				if (bitmap != null) {
					// The logo is hidden only on a cache hit; on a download it goes to the
					// listener along with the image view.
					logo.setVisibility(View.GONE);
					imageView.setImageBitmap(bitmap);
				} else {
					loadImage(adBean.getPicUrl(), new SliderBannerBitmapListener(this,
							SliderBannerController.this, logo, imageView, key),
							new SliderBannerErrorListener(this));
				}
			} else {
				// Pictures not marked as kept are always downloaded, with listeners that also
				// receive the ad bean.
				loadImage(adBean.getPicUrl(), new SliderBannerSaveBitmapListener(this,
						SliderBannerController.this, logo, imageView, key, adBean),
						new SliderBannerSaveErrorListener(this, SliderBannerController.this, adBean));
			}
			// The shared click listener reads the ad back from this tag.
			convertView.setTag(adBean);
			convertView.setOnClickListener(mClickItemListener);
			return convertView;
		}

		/**
		 * Downloads url on the app's queue; every failure reaches errorListener as a RequestError.
		 */
		private void loadImage(String url, Response.Listener<Bitmap> listener,
				Response.ErrorListener errorListener) {
			// Width and height of 0 ask Volley for the image at full size with no downscaling.
			BaseApplication.getInstance().getRequestQueue().add(new ImageRequest(url, listener, 0, 0,
					Bitmap.Config.ARGB_8888, errorListener) {
				@Override
				public void deliverError(VolleyError error) {
					super.deliverError(new RequestError(error));
				}
			});
		}

		@Override
		public int getCount() {
			return mDataList == null ? 0 : mDataList.size();
		}
	}

	private View.OnClickListener mClickItemListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			AdBean.AdListBean adBean = (AdBean.AdListBean) v.getTag();

			MyLog.v(TAG, "linkUrl:" + adBean.getLinkUrl());

			// 打开连接
			if (!TextUtils.isEmpty(adBean.getLinkUrl())) {
				// 如果网络不可用，提示
				if (!NetWorkUtil.IsNetWorkEnable()) {
					// The network check runs before both kinds of link, so an offline tap neither
					// fetches user info nor opens a page.
					ToastUtil.show(v.getContext(), R.string.error_code_1001);
					return;
				}

				if (adBean.getLinkUrl().contains(YOUZAN_HOST)) {
					getUserAllInfo(v.getContext(), adBean.getLinkUrl());
					return;
				}

				MyLog.v(TAG, "common url.");
				
				Intent intent = new Intent(v.getContext(),
						JVWebViewActivity.class);
				// REORDER_TO_FRONT brings an already running web activity forward instead of
				// stacking another one.
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				// Other links are treated as paths and appended to this fixed prefix, e.g.
				// "a/b.html" becomes the prefix plus "a/b.html"; shop links are passed raw and
				// without loadType.
				intent.putExtra("url", "http://app.adhost.example/fep/"
						+ adBean.getLinkUrl());
				intent.putExtra("loadType", 2);
				v.getContext().startActivity(intent);
			}
		}

	};

	public void play(List<AdBean.AdListBean> data) {
		// The data is set before the refresh so the adapter counts the new list.
		mBannerAdapter.setData(data);
		mBannerAdapter.notifyDataSetChanged();
		// Dots and autoplay start only with two or more ads, so a single ad stays still; data must
		// not be null because size() is called.
		if (data.size() > 1) {
			mSliderBanner.setDotNum(data.size());
			mSliderBanner.beginPlay();
		}
	}

	public void pause() {
		// Only pause checks isPlaying first; resume forwards unconditionally.
		if (mSliderBanner.isPlaying()) {
			mSliderBanner.pause();
		}
	}

	public void resume() {
		mSliderBanner.resume();
	}

	private void getUserAllInfo(final Context context, final String linkUrl) {
		// 对个人信息更新
		MyLog.v(TAG, "get user data start.");
		// Every callback casts the context to BaseActivity, so the tapped view must live in one.
		// The dialog opens on start and closes on both success and error, and an error is only
		// logged.
		JacJni.getInstance().getProperty(
					14, "getUserInfo4Youzan",
					new ResponseExtendListener() {

						@Override
						public void onStart() {
							((BaseActivity) context).createDialog("", false);
						}

						@Override
						public void onSuccess(String result, boolean isCache) {

							MyLog.v(TAG, "get user data success.");
							((BaseActivity) context).dismissDialog();
							registerYouzanUserForWeb(result, context, linkUrl);
						}

						@Override
						public String processOriginData(String originResult,
														boolean isFromCache) {
							// The raw result is passed through unchanged, so onSuccess receives
							// exactly what came back.
							return originResult;
						}

						@Override
						public void onError(int errorCode, String errorMessage) {
							((BaseActivity) context).dismissDialog();
							MyLog.e(TAG, "get user data failed, code:" + errorCode
									+ ", msg:" + errorMessage);
						}
					});
	}

	private void registerYouzanUserForWeb(String result, final Context context, final String linkUrl) {
		// The result is parsed as a JSON object holding old_user, user, nickname and phone.
		JSONObject json = JSON.parseObject(result);
		// 旧帐号
		String oldUsername = json.getString("old_user");
		// 新账号
		String newUsername = json.getString("user");

		String nickname = json.getString("nickname");
		String phone = json.getString("phone");
		// An empty old_user falls back to user before the value is stored under USERINFO.
		if (TextUtils.isEmpty(oldUsername)) {
			oldUsername = newUsername;
		}

		// 保存用户信息
		MySharedPreference.putString("USERINFO",
				oldUsername);

		// 使用有赞API，注册有赞用户，登陆
		final YouzanUser youzanUser = new YouzanUser();
		youzanUser.setUserId(newUsername);
		youzanUser.setNickName(nickname);
		youzanUser.setTelephone(phone);
		// The user name comes from preferences, not from the response.
		youzanUser.setUserName(MySharedPreference
				.getString("UserName"));
		MyLog.v(TAG, "youzan register/login start.");
		// The page opens only in onSuccess; on failure the SDK's message is shown as a toast and
		// nothing opens.
		YouzanSDK.asyncRegisterUser(youzanUser, new OnRegister() {

			@Override
			public void onFailed(QueryError error) {
				MyLog.e(TAG, "youzan failed. error:" + error.getMsg());
				// 登陆有赞api失败
				ToastUtil.show(context, error.getMsg());
			}

			@Override
			public void onSuccess() {
				// 登陆有赞api成功
				MyLog.v(TAG, "youzan success, start open page.");
				Intent intent = new Intent(context,
						JVWebViewActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				intent.putExtra("url", linkUrl);
				context.startActivity(intent);
			}
		});
	}
}
