package com.lanlarel.recipes;

/**
 * Loads the recipe off the UI thread; the progress dialog closes however that ends.
 */
public class RecipeLoaderThread extends Thread {
	final RecipeViewActivity activity;

	public RecipeLoaderThread(RecipeViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.loadRecipe(activity.recipeId);
		} finally {
			activity.progressDialog.dismiss();
		}
	}
}
