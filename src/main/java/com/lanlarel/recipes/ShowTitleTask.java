package com.lanlarel.recipes;

import android.widget.TextView;

/**
 * Shows the recipe's name, and on the star whether it is a favourite.
 */
public class ShowTitleTask implements Runnable {
	final RecipeViewActivity activity;
	final TextView txtName;
	final Recipe recipe;

	public ShowTitleTask(RecipeViewActivity activity, TextView txtName, Recipe recipe) {
		this.activity = activity;
		this.txtName = txtName;
		this.recipe = recipe;
	}

	public void run() {
		txtName.setText(recipe.name);
		if (activity.favouriteMenuItem != null) {
			activity.favouriteMenuItem.setIcon(recipe.favourite ? R.drawable.btn_star_big_on_disable
					: R.drawable.btn_star_big_off_disable);
		}
	}
}
