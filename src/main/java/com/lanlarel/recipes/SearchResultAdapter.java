/*
 * Recipe rows with pictures for search results, taking the picture cache and online state from the
 * search activity when built.
 */
package com.lanlarel.recipes;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

public class SearchResultAdapter extends RecipeImageAdapter {
	public SearchResultAdapter(Context context, SearchActivity activity, int resource, ArrayList items, Typeface tf) {
		super(activity, activity.cache, activity.isOnline(), resource, items, tf);
	}
}
