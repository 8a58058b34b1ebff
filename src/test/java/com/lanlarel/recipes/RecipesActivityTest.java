/*
 * Drives RecipesActivity under Robolectric using a requestCode and cat extra. Each test then
 * checks the names Start.rows reads from the list, and the first also checks the intent a row
 * click starts. Favourites are written to RecipeDatabase before the activity opens.
 */
package com.lanlarel.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecipesActivityTest {
	ListView open(int requestCode) {
		Intent i = new Intent().putExtra("requestCode", requestCode).putExtra("cat", 1);
		return (ListView) Robolectric.buildActivity(RecipesActivity.class, i).setup().get().findViewById(R.id.listview);
	}

	@Test
	public void authorsRecipesShowWithPicturesAndOpen() throws Exception {
		ListView lv = open(103);
		assertEquals("Борщ украинский\nСуп гороховый\nПирог с капустой\n", Start.rows(lv));
		ImageView picture = (ImageView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.img);
		// Polls at most 400 times with a 25 ms sleep, about 10 seconds, running queued main-looper
		// work each time so the picture loaded in the background can be set; the assert below
		// fails if none arrived.
		for (int i = 0; i < 400 && picture.getDrawable() == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(picture.getDrawable());

		// Position 1 is the second row, Суп гороховый, so the started intent must carry id r2 and
		// pass on requestCode 103.
		lv.performItemClick(null, 1, 0);
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(RecipeViewActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(103, i.getIntExtra("requestCode", 0));
		assertEquals("r2", i.getStringExtra("id"));
	}

	@Test
	public void favouritesShowWithRequestCode102() {
		RecipeDatabase db = new RecipeDatabase(RuntimeEnvironment.getApplication());
		db.open();
		db.setFavourite("r3", true);
		db.setFavourite("r6", true);
		db.close();
		assertEquals("Пирог с капустой\nПирог с яблоками\n", Start.rows(open(102)));
	}
}
