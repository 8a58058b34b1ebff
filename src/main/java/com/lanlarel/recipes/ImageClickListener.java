package com.lanlarel.recipes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Toggles a recipe picture between two-thirds of the screen width and the full width.
 */
public class ImageClickListener implements View.OnClickListener {
	final RecipeViewActivity activity;

	public ImageClickListener(RecipeViewActivity activity, LinearLayout layout) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ImageView iv = (ImageView) v;
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		iv.setMaxWidth(iv.getMaxWidth() < width ? width : (int) (width * 0.66));
	}
}
