/*
 * Robolectric tests of the recipe screen. They check a downloaded recipe's layout of texts and
 * pictures, a recipe whose text is already stored, how tapping the picture resizes it, the
 * favourite star, and the error toast for unknown or undownloadable recipes.
 */
package com.lanlarel.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecipeViewActivityTest {
	/**
	 * Returns the text of the TextView at child i.
	 */
	static String text(LinearLayout ll, int i) {
		return ((TextView) ll.getChildAt(i)).getText().toString();
	}

	/** The colour of the picture at i, which tells which file it came from. */
	static int picture(LinearLayout ll, int i) {
		// Reads pixel (0, 0); for example, 0xfff07878 is p1.png, as the stored r4 text shows.
		return ((BitmapDrawable) ((ImageView) ll.getChildAt(i)).getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void downloadedRecipeShowsTextsAndPictures() throws Exception {
		RecipeViewActivity a = Start.openRecipe("r1").get();
		LinearLayout ll = (LinearLayout) a.findViewById(R.id.parent_layout);
		// Ten children for r1: texts at 0, 3, 5, 7 and 9, pictures at 1, 6 and 8, with children 2
		// and 4 not read here.
		assertEquals(10, ll.getChildCount());
		assertEquals("Борщ украинский", text(ll, 0));
		assertEquals(0xffc83c28, picture(ll, 1));
		assertEquals("Свёкла — 1 шт.\nКапуста — 300 г\nКартофель — 3 шт.", text(ll, 3));
		assertEquals("Сварите бульон.", text(ll, 5));
		assertEquals("Добавьте овощи, варите 30 минут.", text(ll, 7));
		assertEquals("Подавайте со сметаной.\n", text(ll, 9));
		assertEquals(0xfff07878, picture(ll, 6));
		assertEquals(0xff78c8f0, picture(ll, 8));
		// Default sizes: recipe text 24, and child 2 three larger at 27.
		assertEquals(24f, ((TextView) ll.getChildAt(5)).getTextSize(), 0);
		assertEquals(27f, ((TextView) ll.getChildAt(2)).getTextSize(), 0);

		ImageView main = (ImageView) ll.getChildAt(1);
		main.performClick();
		// The screen is 320 pixels wide here, so the first tap widens to the full 320 and the next
		// shrinks to (int) (320 × 0.66) = 211.
		assertEquals(320, main.getMaxWidth());
		main.performClick();
		assertEquals(211, main.getMaxWidth());

		assertEquals(View.VISIBLE, a.findViewById(R.id.bannerView).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.banner).getVisibility());

		// A stored text needs no download; one that starts with a picture still shows it.
		RecipeDatabase db = new RecipeDatabase(a);
		db.open();
		// Three lines give id r4, its ingredients, and a text that begins with a braced picture
		// URL.
		db.saveRecipeData("r4\nГрибы\n{http://localhost:8080/p1.png}Из базы");
		db.close();
		ll = (LinearLayout) Start.openRecipe("r4").get().findViewById(R.id.parent_layout);
		// Eight children: the stored ingredients at 3, and p1.png at 6 with the same colour as
		// r1's child 6.
		assertEquals(8, ll.getChildCount());
		assertEquals("Грибы", text(ll, 3));
		assertEquals(0xfff07878, picture(ll, 6));
		assertEquals("Из базы\n", text(ll, 7));
	}

	@Test
	public void starFlipsTheFavourite() throws Exception {
		RecipeViewActivity a = Start.openRecipe("r3").get();
		// A recipe from the catalogue starts unstarred, so the star shows off.
		assertEquals(R.drawable.btn_star_big_off_disable, shadowOf(a.favouriteMenuItem.getIcon()).getCreatedFromResId());
		MenuItem item = new RoboMenuItem(R.id.menu_fav);
		RecipeDatabase db = new RecipeDatabase(a);
		// Each select flips the stored flag and sets the icon on the item passed in.
		a.onOptionsItemSelected(item);
		assertEquals(R.drawable.btn_star_big_on_disable, shadowOf(item.getIcon()).getCreatedFromResId());
		db.openReadable();
		assertTrue(db.getRecipe("r3").favourite);
		db.close();
		a.onOptionsItemSelected(item);
		assertEquals(R.drawable.btn_star_big_off_disable, shadowOf(item.getIcon()).getCreatedFromResId());
		db.openReadable();
		assertFalse(db.getRecipe("r3").favourite);
	}

	@Test
	public void unknownOrUndownloadableRecipeEndsInAToast() throws Exception {
		// r9 is not in the catalogue, so the screen ends in the error toast.
		RecipeViewActivity a = Start.openRecipe("r9").get();
		assertEquals("Возникла ошибка, попробуйте ещё раз", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		RecipeDatabase db = new RecipeDatabase(a);
		db.open();
		// none.txt is named so that the test server has no such file, which makes r5's download
		// fail with the same toast.
		db.db.execSQL("UPDATE recipes SET url = ? WHERE id = ?", new Object[] { "http://localhost:8080/none.txt", "r5" });
		db.close();
		Start.openRecipe("r5");
		assertEquals("Возникла ошибка, попробуйте ещё раз", ShadowToast.getTextOfLatestToast());
	}
}
