package com.lanlarel.recipes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Recipe rows with picture and name. Pictures come from the cache off the UI thread, and only
 * while the activity is online.
 */
public class RecipeImageAdapter extends ArrayAdapter<Object> {
	final Activity activity;
	final RecipeCache cache;
	final boolean online;
	final Typeface tf;

	public RecipeImageAdapter(Context context, RecipesActivity activity, int resource, ArrayList items, Typeface tf) {
		this(activity, activity.cache, activity.isOnline(), resource, items, tf);
	}

	RecipeImageAdapter(Activity activity, RecipeCache cache, boolean online, int resource, ArrayList items, Typeface tf) {
		super(activity, resource, R.id.txt_name, items);
		this.activity = activity;
		this.cache = cache;
		this.online = online;
		this.tf = tf;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row each time, so a picture that arrives late cannot land in a reused row.
		View row = super.getView(position, null, parent);
		((TextView) row.findViewById(R.id.txt_name)).setTypeface(tf);
		final ImageView iv = (ImageView) row.findViewById(R.id.img);
		final String url = ((Recipe) getItem(position)).img;
		if (online) {
			new Thread() {
				@Override
				public void run() {
					try {
						final Bitmap bm = cache.getBitmap(url);
						activity.runOnUiThread(new Runnable() {
							public void run() {
								iv.setImageBitmap(bm);
							}
						});
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
		return row;
	}
}
