package com.lanlarel.recipes;

import android.widget.LinearLayout;

public class ImageClickListenerTwo extends ImageClickListener {
	public ImageClickListenerTwo(RecipeViewActivity activity, LinearLayout layout) {
		super(activity, layout);
	}
}
