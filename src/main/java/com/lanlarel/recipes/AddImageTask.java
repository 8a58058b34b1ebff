/*
 * Appends a picture to the recipe layout, behaving exactly as AddTextTask.
 */
package com.lanlarel.recipes;

import android.widget.ImageView;
import android.widget.LinearLayout;

public class AddImageTask extends AddTextTask {
	public AddImageTask(RecipeViewActivity activity, LinearLayout layout, ImageView view) {
		super(activity, layout, view);
	}
}
