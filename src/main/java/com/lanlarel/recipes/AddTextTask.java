/*
 * Holds one view and a layout, and adds the view as the layout's last child when run.
 */
package com.lanlarel.recipes;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Appends a view to the recipe layout.
 */
public class AddTextTask implements Runnable {
	final LinearLayout layout;
	final View view;

	/**
	 * The activity is accepted but not kept; only layout and view are stored.
	 */
	public AddTextTask(RecipeViewActivity activity, LinearLayout layout, View view) {
		this.layout = layout;
		this.view = view;
	}

	public void run() {
		layout.addView(view);
	}
}
