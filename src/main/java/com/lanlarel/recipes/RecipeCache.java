/*
 * Returns pictures by URL from a folder named after the package on external storage. On a miss it
 * downloads the picture and saves it there as PNG when storage is mounted.
 */
package com.lanlarel.recipes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

/**
 * The list pictures, saved in a folder on external storage.
 */
public class RecipeCache {
	final File dir;

	public RecipeCache(Context context) {
		dir = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
	}

	public Bitmap getBitmap(String url) throws IOException {
		// URL encoding turns the whole URL into one flat file name, so each URL has one cache
		// file.
		File f = new File(dir, URLEncoder.encode(url, "UTF-8"));
		if (f.exists()) {
			return BitmapFactory.decodeFile(f.getPath());
		}
		Bitmap bm = ImageLoader.loadBitmap(url);
		// When storage is not mounted, the picture is still returned but not saved, so the next
		// call downloads it again.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir.mkdirs();
			FileOutputStream out = new FileOutputStream(f);
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		return bm;
	}
}
