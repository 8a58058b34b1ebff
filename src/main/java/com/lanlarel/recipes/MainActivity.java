/*
 * Runs the start screen: one ListView that shows authors or favourites, a favourites button and
 * the app menu. onCreate shows a blocking progress dialog and hands that same dialog to a
 * DatabaseLoaderThread started right after. The showingFavourites flag decides what Back does and
 * which adapter onResume puts on the list. The list view, that flag and the authorList and
 * favouriteList fields are shared by these methods.
 */
package com.lanlarel.recipes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.lanlarel.recipes.actionbar.ActionBarActivity;

import java.util.ArrayList;

public class MainActivity extends ActionBarActivity {

	Handler handler = new Handler();
	ArrayList authorList;
	ArrayList favouriteList;
	int textSize;
	boolean showingFavourites = false;
	boolean firstResume = true;
	/**
	 * Sets the author adapter on the list with the italic asset font. It uses whatever authorList
	 * holds at call time and adds an item-click listener that gets the same list and font.
	 */
	public void initAuthorList() {
		ListView lv = (ListView)this.findViewById(R.id.listview);
		Typeface tf = Typeface.createFromAsset(getAssets(), "calibrii.ttf");
		AuthorListAdapter adapter = new AuthorListAdapter(this, this, R.layout.author_listitem, authorList, tf);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AuthorItemClickListener(this,lv,tf));
	}
	@Override
	public void onBackPressed() {
		// While favourites are shown, Back does not leave the activity. It puts the author list
		// back through the filtering adapter and clears the flag, so a second Back press exits.
		if(!showingFavourites)
		{
			super.onBackPressed();
		}
		else
		{
			Typeface tf = Typeface.createFromAsset(getAssets(), "calibrii.ttf");
			ListView lv = (ListView)this.findViewById(R.id.listview);
			AuthorFilterAdapter afa = new AuthorFilterAdapter(this,this, R.layout.author_listitem, authorList, tf);

			lv.setAdapter(afa);
			showingFavourites = false;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		final ProgressDialog dialog = ProgressDialog.show(MainActivity.this, "", getString(R.string.fill_db), true);
        dialog.show();

        final DatabaseLoaderThread loader = new DatabaseLoaderThread(this, dialog);
        loader.start();

        Button favBtn = (Button)this.findViewById(R.id.btn_fav);
        favBtn.setOnClickListener(new FavouriteClickListener( MainActivity.this));
        Typeface tf = Typeface.createFromAsset(getAssets(), "calibrii.ttf");
        favBtn.setTypeface(tf);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.main, menu);
	    return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // About and Quit return true at once. Search and Preferences break out and fall through to
	    // the superclass call.
	    switch(item.getItemId()) {
	        case R.id.menu_search:
	            onSearchRequested();
	            break;
	        case R.id.about:
	        	AlertDialog.Builder adb = new AlertDialog.Builder(MainActivity.this);
				View dialog = getLayoutInflater().inflate(R.layout.about, null);
				adb.setTitle("About:");
				adb.setView(dialog);
				adb.setPositiveButton("Ok", new MainAboutOkListener( MainActivity.this));
				adb.show();
	            return true;
	        case R.id.quit:
	        	finish();
	        	return true;
	    		case R.id.preferences:
				Intent i = new Intent(getBaseContext(),Preferences.class);
				startActivity(i);
			break;
	    }       
	    return super.onOptionsItemSelected(item);
	}
	@Override
	protected void onResume()
	{
		Typeface tf = Typeface.createFromAsset(getAssets(), "calibrii.ttf");

		// Only a resume after the first rebuilds the list. The adapter is chosen by
		// showingFavourites, authors or favourites, and each uses the same row layout.
		if(firstResume)
		{
			super.onResume();
		}
		else
		{
			ListView lv = (ListView)this.findViewById(R.id.listview);
			if(!showingFavourites)
			{
				AuthorResumeAdapter rAdapter = new AuthorResumeAdapter(this,this, R.layout.author_listitem, authorList,tf);

				lv.setAdapter(rAdapter);
			}
			else
			{
				RecipeResumeAdapter favouriteAdapter = new RecipeResumeAdapter(this, this, R.layout.author_listitem, favouriteList,tf);

				lv.setAdapter(favouriteAdapter);
			}
			super.onResume();
		}
	}
	@Override 
	protected void onStart() {
	   super.onStart();
	}
	@Override
	public boolean onSearchRequested() {
        return super.onSearchRequested();
    }
}
