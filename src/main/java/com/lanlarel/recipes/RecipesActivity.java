/*
 * Lists recipes with images: either those of one category or the favourites, chosen by the
 * intent's requestCode. onCreate reads the list from RecipeDatabase once, closes the database, and
 * sets an image adapter and a click listener. openRecipe starts RecipeViewActivity for a chosen
 * id.
 */
package com.lanlarel.recipes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.lanlarel.recipes.actionbar.ActionBarActivity;

import java.util.ArrayList;

public class RecipesActivity extends ActionBarActivity {
	int requestCode = 0;
	Bundle extras;
	RecipeCache cache;
	ArrayList recipes;

	/**
	 * Sends requestCode 103 with the id, the pair RecipeViewActivity checks before it reads the
	 * id.
	 */
	void openRecipe(String id) {
		Intent i = new Intent();
		i.setClass(this, RecipeViewActivity.class);
		i.putExtra("requestCode", 103);
		i.putExtra("id", id);
		startActivity(i);
	}

	/**
	 * True only when there is an active network that is connected or connecting; false when there
	 * is no active network.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourite);
		extras = getIntent().getExtras();

		if ((extras != null) && (extras.containsKey("requestCode"))) {
			requestCode = extras.getInt("requestCode");
		}
		cache = new RecipeCache(this.getApplicationContext());
		RecipeDatabase db = new RecipeDatabase(this.getBaseContext());
		db.openReadable();
		// 103 selects the category given by the "cat" extra, and 102 the favourites; any other
		// code leaves recipes null. For 103, extras is non-null because requestCode is only read
		// from it.
		if (requestCode == 103) {

			int cat = extras.getInt("cat");
			recipes = db.getRecipesByCategory(cat);

		} else if (requestCode == 102) {
			recipes = db.getFavourites();
		}
		// The results are already held in the recipes list, so the database is closed before the
		// adapter is built.
		db.close();
		Typeface tf = Typeface.createFromAsset(getAssets(), "calibrii.ttf");
		ListView lv = (ListView) this.findViewById(R.id.listview);
		RecipeImageAdapter imgAdapter = new RecipeImageAdapter(this, this, R.layout.list_item_img, recipes, tf);

		lv.setAdapter(imgAdapter);
		lv.setOnItemClickListener(new RecipeItemClickListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		System.gc();
		Runtime.getRuntime().gc();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// About and Quit return true at once. Home, Search and Preferences fall through to the
		// superclass call.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.menu_search:
			onSearchRequested();
			break;
		case R.id.about:
			AlertDialog.Builder adb = new AlertDialog.Builder(
					RecipesActivity.this);
			View dialog = getLayoutInflater().inflate(R.layout.about, null);
			adb.setTitle("About:");
			adb.setView(dialog);
			adb.setPositiveButton("Ok", new RecipesAboutOkListener(
					RecipesActivity.this));
			adb.show();
			return true;
		case R.id.quit:
			finish();
			return true;
		case R.id.preferences:
			Intent i = new Intent(getBaseContext(), Preferences.class);
			startActivity(i);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		System.gc();
		Runtime.getRuntime().gc();
		super.onPause();
	}

	@Override
	public boolean onSearchRequested() {
		return super.onSearchRequested();
	}

	@Override
	protected void onStop() {
		System.gc();
		Runtime.getRuntime().gc();
		super.onStop();
	}
}
