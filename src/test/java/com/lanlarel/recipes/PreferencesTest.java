/*
 * Robolectric tests of the preference screen. They check that a picked colour and size reach an
 * open recipe once it resumes, that clearing the picture cache depends on storage being mounted,
 * and that each screen's menu opens about and preferences and quits.
 */
package com.lanlarel.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.preference.ListPreference;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
	@Test
	public void pickedColourAndSizeShowWhenARecipeResumes() throws Exception {
		ActivityController<RecipeViewActivity> c = Start.openRecipe("r3");
		Preferences p = Robolectric.buildActivity(Preferences.class).setup().get();
		p.onPreferenceClick(p.findPreference("textColor"));
		Dialog picker = ShadowDialog.getLatestDialog();
		((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(3).performClick();
		assertFalse(picker.isShowing());
		((ListPreference) p.findPreference("textSize")).setValue("30");

		// The open recipe picks up the new colour and size when it is paused and resumed.
		c.pause().resume();
		LinearLayout ll = (LinearLayout) c.get().findViewById(R.id.parent_layout);
		TextView name = (TextView) ll.getChildAt(0);
		TextView text = (TextView) ll.getChildAt(5);
		// With size 30 the text measures 30 and the name 33, three larger.
		assertEquals(33f, name.getTextSize(), 0);
		assertEquals(30f, text.getTextSize(), 0);
		assertEquals(Color.rgb(0, 100, 0), name.getCurrentTextColor());
		assertEquals(Color.rgb(0, 100, 0), text.getCurrentTextColor());
	}

	@Test
	public void clearingDeletesCachedPicturesOnlyWhenMounted() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Preferences p = Robolectric.buildActivity(Preferences.class).setup().get();
		RecipeCache cache = new RecipeCache(p);
		// The picture comes from a local test server on port 8080; storage is mounted, so the
		// download leaves one file.
		cache.getBitmap("http://localhost:8080/r1.png");
		assertEquals(1, cache.dir.list().length);
		MyDialogPreference clear = (MyDialogPreference) p.findPreference("clearCache");

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// With storage unmounted, confirming the clear leaves the cached file in place.
		clear.onDialogClosed(true);
		assertEquals(1, cache.dir.list().length);

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		clear.onDialogClosed(true);
		// Clearing runs behind a progress dialog; waiting until it closes means the whole folder
		// is gone, not just its files.
		Start.await(ShadowDialog.getLatestDialog());
		assertFalse(cache.dir.exists());
	}

	@Test
	public void menusOpenAboutAndPreferencesAndQuit() throws Exception {
		// One intent serves all three screens; its cat extra names author 1 for the recipes
		// screen.
		Intent intent = new Intent().putExtra("requestCode", 103).putExtra("cat", 1);
		for (Class<? extends Activity> screen : new Class[] { MainActivity.class, RecipesActivity.class, SearchActivity.class }) {
			Activity a = Robolectric.buildActivity(screen, intent).setup().get();
			// Waiting on the latest dialog lets any start-up loading finish before the menu is
			// used.
			Start.await(ShadowDialog.getLatestDialog());
			a.onOptionsItemSelected(new RoboMenuItem(R.id.about));
			AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
			about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Idling the main looper runs any work queued by the button click before the dialog is
			// checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(about.isShowing());
			a.onOptionsItemSelected(new RoboMenuItem(R.id.preferences));
			assertEquals(Preferences.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
			a.onOptionsItemSelected(new RoboMenuItem(R.id.quit));
			assertTrue(a.isFinishing());
		}
	}
}
