package com.lanlarel.recipes;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric and prints the home list; also holds the waits the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** Runs the main looper while the app's threads work, until they close the dialog. */
	static void await(Dialog dialog) throws Exception {
		for (int i = 0; i < 400 && dialog.isShowing(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(dialog.isShowing());
	}

	static MainActivity startMain() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(ShadowDialog.getLatestDialog());
		return main;
	}

	static ActivityController<RecipeViewActivity> openRecipe(String id) throws Exception {
		Intent i = new Intent().putExtra("requestCode", 103).putExtra("id", id);
		ActivityController<RecipeViewActivity> c = Robolectric.buildActivity(RecipeViewActivity.class, i).setup();
		await(c.get().progressDialog);
		return c;
	}

	/** The names the list's rows show, a line each. */
	static String rows(ListView lv) {
		String names = "";
		for (int i = 0; i < lv.getCount(); i++) {
			View row = lv.getAdapter().getView(i, null, lv);
			TextView name = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.txt_name);
			names += name.getText() + "\n";
		}
		return names;
	}

	@Test
	public void start() throws Exception {
		System.out.print(rows((ListView) startMain().findViewById(R.id.listview)));
	}
}
