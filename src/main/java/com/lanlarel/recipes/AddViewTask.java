/*
 * Inserts a picture directly after the title view (id txt_name) in a layout when run, so the title
 * must be added first.
 */
package com.lanlarel.recipes;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Puts the main picture under the title.
 */
public class AddViewTask implements Runnable {
	final RecipeViewActivity activity;
	final LinearLayout layout;
	final ImageView view;

	public AddViewTask(RecipeViewActivity activity, LinearLayout layout, ImageView view) {
		this.activity = activity;
		this.layout = layout;
		this.view = view;
	}

	public void run() {
		// indexOfChild gives -1 when the title is not a child of this layout, so the picture then
		// goes first, at index 0.
		layout.addView(view, layout.indexOfChild(activity.findViewById(R.id.txt_name)) + 1);
	}
}
