/*
 * Keeps bitmaps in one shared instance: a memory LRU cache keyed by string, and PNG files under
 * the app cache directory at path/key. The two stores are separate, so callers read and fill each
 * one themselves.
 */
package com.dratelor.request.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.dratelor.base.BaseApplication;
import com.dratelor.commons.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Keeps pictures in memory and as PNG files under the app's cache folder. */
public class ImageCacheManager {

	private static final ImageCacheManager sInstance = new ImageCacheManager();

	/**
	 * Without a sizeOf override, LruCache counts entries, so at most 20 bitmaps stay in memory
	 * regardless of their size.
	 */
	private final LruCache<String, Bitmap> mMemoryCache = new LruCache<>(20);

	public static ImageCacheManager getInstance() {
		return sInstance;
	}

	public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		mMemoryCache.put(key, bitmap);
	}

	public Bitmap getBitmapFromMemoryCache(String key) {
		return mMemoryCache.get(key);
	}

	private File getDiskFile(String path, String key) {
		return new File(BaseApplication.getInstance().getCacheDir(), path + "/" + key);
	}

	public Bitmap getBitmapFromDiskCache(String path, String key) {
		// decodeFile returns null when the file is missing or cannot be decoded.
		return BitmapFactory.decodeFile(getDiskFile(path, key).getPath());
	}

	public void addBitmapToDiskCache(String path, String key, Bitmap bitmap) {
		File file = getDiskFile(path, key);
		// Creates the path subfolder on first write; the result of mkdirs is not checked.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			MyLog.e("ImageCacheManager", e.toString());
		}
	}
}
