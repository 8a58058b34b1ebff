package com.lanlarel.recipes;

import android.view.View;

/**
 * Scrolls the recipe back to its top.
 */
public class ScrollToTopTask implements Runnable {
	final RecipeViewActivity activity;

	public ScrollToTopTask(RecipeViewActivity activity) {
		this.activity = activity;
	}

	public void run() {
		((View) activity.findViewById(R.id.parent_layout).getParent()).scrollTo(0, 0);
	}
}
