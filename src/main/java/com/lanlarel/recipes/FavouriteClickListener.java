/*
 * On a tap, rereads the starred recipes from the database and puts them into the home list in
 * place of the authors.
 */
package com.lanlarel.recipes;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;

/**
 * Shows the favourite recipes in the home list.
 */
public class FavouriteClickListener implements View.OnClickListener {
	final MainActivity main;

	public FavouriteClickListener(MainActivity main) {
		this.main = main;
	}

	public void onClick(View v) {
		RecipeDatabase db = new RecipeDatabase(main);
		// The list is read anew on each tap, so recipes starred since the last tap appear.
		db.openReadable();
		main.favouriteList = db.getFavourites();
		db.close();
		Typeface tf = Typeface.createFromAsset(main.getAssets(), "calibrii.ttf");
		ListView lv = (ListView) main.findViewById(R.id.listview);
		lv.setAdapter(new RecipeResumeAdapter(main, main, R.layout.author_listitem, main.favouriteList, tf));
		// The flag records that the list now holds Recipe items rather than Author items.
		main.showingFavourites = true;
	}
}
