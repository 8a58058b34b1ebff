/*
 * Robolectric tests of the home screen. They cover the first-start fill behind a progress dialog,
 * opening an author's recipes, and switching between authors and favourites, including what back
 * and pause-resume do in each state. Start's helpers wait for the dialog to close and read the
 * list rows.
 */
package com.lanlarel.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void fillShowsEveryAuthorWhileTheDialogIsUp() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		// The latest dialog after setup is the fill dialog, whose message is the fill_db string.
		assertEquals(main.getString(R.string.fill_db), shadowOf(dialog).getMessage());
		Start.await(dialog);
		// Start.rows puts a newline after every row, so two authors read as two lines, in id order
		// from getAuthors.
		assertEquals("Анна Соколова\nИван Петров\n", Start.rows((ListView) main.findViewById(R.id.listview)));
	}

	@Test
	public void tappedAuthorOpensItsRecipes() throws Exception {
		MainActivity main = Start.startMain();
		((ListView) main.findViewById(R.id.listview)).performItemClick(null, 1, 0);
		Intent i = shadowOf(main).getNextStartedActivity();
		assertEquals(RecipesActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(103, i.getIntExtra("requestCode", 0));
		assertEquals(2, i.getIntExtra("cat", 0));
	}

	@Test
	public void favouritesReplaceAuthorsUntilBack() throws Exception {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = c.get();
		Start.await(ShadowDialog.getLatestDialog());
		ListView lv = (ListView) main.findViewById(R.id.listview);
		main.findViewById(R.id.btn_fav).performClick();
		// Nothing is starred yet, so the favourites list is empty.
		assertEquals("", Start.rows(lv));
		// Back returns from favourites to the authors, as the checks at the end show.
		main.onBackPressed();

		RecipeDatabase db = new RecipeDatabase(main);
		db.open();
		db.setFavourite("r2", true);
		db.setFavourite("r5", true);
		db.close();
		// The tap rereads the database, so the two recipes starred just above now appear.
		main.findViewById(R.id.btn_fav).performClick();
		assertEquals("Суп гороховый\nБлины на молоке\n", Start.rows(lv));
		// Row 1 is the second favourite, r5, a Recipe, so the tap opens the recipe view with its
		// string id.
		lv.performItemClick(null, 1, 0);
		Intent i = shadowOf(main).getNextStartedActivity();
		assertEquals(RecipeViewActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("r5", i.getStringExtra("id"));
		// Pausing and resuming must leave favourites showing rather than reloading the authors.
		c.pause().resume();
		assertEquals("Суп гороховый\nБлины на молоке\n", Start.rows(lv));

		main.onBackPressed();
		// The first back only leaves favourites; the second, from the author list, finishes the
		// activity.
		assertFalse(main.isFinishing());
		assertEquals("Анна Соколова\nИван Петров\n", Start.rows(lv));
		c.pause().resume();
		assertEquals("Анна Соколова\nИван Петров\n", Start.rows(lv));
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
