/*
 * On a tap in the search results, hands the tapped Recipe's id to SearchActivity.openRecipe.
 */
package com.lanlarel.recipes;

import android.view.View;
import android.widget.AdapterView;

public class SearchResultClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;

	public SearchResultClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openRecipe(((Recipe) parent.getItemAtPosition(position)).id);
	}
}
