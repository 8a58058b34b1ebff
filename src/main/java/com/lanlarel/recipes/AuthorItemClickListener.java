/*
 * Turns a tap in the home list into an Intent that always carries requestCode 103. An Author opens
 * RecipesActivity with its int id as "cat". Any other item is taken as a Recipe and opens
 * RecipeViewActivity with its string id.
 */
package com.lanlarel.recipes;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Opens the clicked row: an author's recipes, or a favourite recipe.
 */
public class AuthorItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity main;

	public AuthorItemClickListener(MainActivity main, ListView lv, Typeface tf) {
		this.main = main;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		Intent i = new Intent();
		i.putExtra("requestCode", 103);
		if (item instanceof Author) {
			i.setClass(main, RecipesActivity.class);
			i.putExtra("cat", ((Author) item).id);
		} else {
			i.setClass(main, RecipeViewActivity.class);
			i.putExtra("id", ((Recipe) item).id);
		}
		main.startActivity(i);
	}
}
