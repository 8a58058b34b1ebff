/*
 * Fetches a URL's whole body, either as UTF-8 text or as a decoded Bitmap, and closes the stream
 * on every path.
 */
package com.lanlarel.recipes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Downloads recipe texts and pictures.
 */
public class ImageLoader {
	public static String loadText(String url) throws IOException {
		InputStream in = new URL(url).openStream();
		try {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// body; an empty body throws NoSuchElementException.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} finally {
			in.close();
		}
	}

	public static Bitmap loadBitmap(String url) throws IOException {
		InputStream in = new URL(url).openStream();
		try {
			Bitmap bm = BitmapFactory.decodeStream(in);
			// decodeStream returns null for bytes it cannot decode, which becomes an IOException
			// here.
			if (bm == null) {
				throw new IOException("not a picture: " + url);
			}
			return bm;
		} finally {
			in.close();
		}
	}
}
