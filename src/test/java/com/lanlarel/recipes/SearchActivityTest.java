/*
 * Starts SearchActivity with ACTION_SEARCH intents built by search. It checks the hits via
 * Start.rows, the intent a click starts, and the toasts that later searches show.
 */
package com.lanlarel.recipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	static Intent search(String query) {
		return new Intent(Intent.ACTION_SEARCH).putExtra("query", query);
	}

	@Test
	public void hitsAreListedAndOpen() {
		SearchActivity a = Robolectric.buildActivity(SearchActivity.class, search("суп")).setup().get();
		ListView lv = (ListView) a.findViewById(R.id.listview);
		assertEquals("Суп гороховый\nСуп грибной\n", Start.rows(lv));
		// Position 1 is the second hit, Суп грибной, so the started intent must carry id r4.
		lv.performItemClick(null, 1, 0);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(RecipeViewActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("r4", i.getStringExtra("id"));
	}

	@Test
	public void newSearchesReplaceTheListUnlessNoneOrTooManyHit() {
		SearchActivity a = Robolectric.buildActivity(SearchActivity.class, search("пирог")).setup().get();
		ListView lv = (ListView) a.findViewById(R.id.listview);
		// Each later search is sent through startActivity on the same activity. Queries with no
		// hits or too many only show a toast, so after the "о" search the list still holds the two
		// pie rows from the first query.
		a.startActivity(search("щи"));
		assertEquals(a.getString(R.string.no_results), ShadowToast.getTextOfLatestToast());
		a.startActivity(search("о"));
		assertEquals(a.getString(R.string.too_much_results), ShadowToast.getTextOfLatestToast());
		assertEquals("Пирог с капустой\nПирог с яблоками\n", Start.rows(lv));
		a.startActivity(search("Блины"));
		assertEquals("Блины на молоке\n", Start.rows(lv));
	}
}
