package com.dratelor.request.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.dratelor.base.BaseApplication;
import com.dratelor.commons.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps pictures in memory and as PNG files under the app's cache folder.
 */
public class ImageCacheManager {

	private static final ImageCacheManager sInstance = new ImageCacheManager();

	private final LruCache<String, Bitmap> mMemoryCache = new LruCache<String, Bitmap>(20);

	public static ImageCacheManager getInstance() {
		return sInstance;
	}

	public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		mMemoryCache.put(key, bitmap);
	}

	public void addBitmapToDiskCache(String path, String key, Bitmap bitmap) {
		File file = new File(new File(BaseApplication.getInstance().getCacheDir(), path), key);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			MyLog.e("ImageCacheManager", "save " + file + " failed: " + e);
		}
	}
}
