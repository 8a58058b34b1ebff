/*
 * Runs a recipe search from a search intent and shows the hits in a list with images. handleSearch
 * queries RecipeDatabase with the intent's query string and shows a toast for no hits or too many.
 * Otherwise it sets the result adapter and a click listener. It is called for the launching intent
 * in onCreate and for search intents sent through startActivity, so a new search refills this same
 * screen.
 */
package com.lanlarel.recipes;

import android.app.AlertDialog;
import android.app.SearchManager;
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
import android.widget.Toast;

import com.lanlarel.recipes.actionbar.ActionBarActivity;

import java.util.ArrayList;

public class SearchActivity extends ActionBarActivity {

	ArrayList results = new ArrayList();
	RecipeCache cache;

	private void handleSearch(Intent intent) {
		String query = intent.getStringExtra(SearchManager.QUERY);
		RecipeDatabase db = new RecipeDatabase(this.getBaseContext());

		// The database is closed on every path out after this open: the "too much" return, another
		// exception, or a normal search.
		db.open();

		try {
			results = db.search(query);
		} catch (Exception e) {
			// A "too much" message means too many hits. A short toast is shown, the database is
			// closed and the method stops. Other exceptions leave results unchanged, empty before
			// the first search.
			if ("too much".equalsIgnoreCase(e.getMessage())) {
				Toast.makeText(this.getApplicationContext(),
						this.getResources().getString(R.string.too_much_results), Toast.LENGTH_SHORT)
						.show();
				db.close();
				return;
			}
		}

		db.close();
		// Zero hits give only a toast, and the list keeps its previous adapter, if any.
		if (results.size() == 0) {
			Toast.makeText(this.getApplicationContext(),
					this.getResources().getString(R.string.no_results), Toast.LENGTH_SHORT)
					.show();
		} else {
			ListView lv = (ListView) this.findViewById(R.id.listview);
			Typeface tf = Typeface.createFromAsset(getAssets(), "calibrii.ttf");

			SearchResultAdapter resultAdapter = new SearchResultAdapter(
					this, this, R.layout.list_item_img, results, tf);

			lv.setAdapter(resultAdapter);
			lv.setOnItemClickListener(new SearchResultClickListener( SearchActivity.this));
		}
	}

	/**
	 * Goes through the overridden startActivity. The intent has no search action, so it reaches
	 * the superclass and opens RecipeViewActivity with requestCode 103.
	 */
	void openRecipe(String id) {
		Intent i = new Intent();
		i.setClass(this, RecipeViewActivity.class);
		i.putExtra("requestCode", 103);
		i.putExtra("id", id);
		startActivity(i);
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourite);
		Intent intent = getIntent();
		cache = new RecipeCache(this);
		// Only a launch with ACTION_SEARCH runs a search; other launches leave the list without an
		// adapter.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			handleSearch(intent);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item here, About and Quit included, falls through to the superclass call.
		switch (item.getItemId()) {
		case R.id.menu_search:
			onSearchRequested();
			break;
		case R.id.about:
			AlertDialog.Builder adb = new AlertDialog.Builder(
					SearchActivity.this);
			View dialog = getLayoutInflater().inflate(R.layout.about, null);
			adb.setTitle("About:");
			adb.setView(dialog);
			adb.setPositiveButton("Ok", new SearchAboutOkListener(
					SearchActivity.this));
			adb.show();
			break;
		case R.id.quit:
			finish();
			break;
		case R.id.preferences:
			Intent i = new Intent(getBaseContext(), Preferences.class);
			startActivity(i);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void startActivity(Intent intent) {
		// Search intents are handled in place instead of launching another activity; every other
		// intent is passed on.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			handleSearch(intent);
		} else {
			super.startActivity(intent);
		}
	}
}
