/*
 * On a tap in the recipes list, hands the tapped Recipe's id to RecipesActivity.openRecipe.
 */
package com.lanlarel.recipes;

import android.view.View;
import android.widget.AdapterView;

public class RecipeItemClickListener implements AdapterView.OnItemClickListener {
	final RecipesActivity activity;

	public RecipeItemClickListener(RecipesActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openRecipe(((Recipe) parent.getItemAtPosition(position)).id);
	}
}
