/*
 * Shows one recipe: its name, a main image, then the recipe text split into text and image parts,
 * with a banner ad above. onCreate reads text size and colour from the preferences, takes the
 * recipe id from the intent, shows a horizontal progress dialog and starts a RecipeLoaderThread
 * with this activity. loadRecipe reads the recipe from RecipeDatabase, downloading and saving its
 * text when it is missing. It then builds views and posts tasks to the main looper that add them
 * in order to parent_layout. onResume reapplies changed preferences to those views, and the
 * favourite menu item toggles and stores the flag.
 */
package com.lanlarel.recipes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;
import com.lanlarel.recipes.actionbar.ActionBarActivity;
import com.lanlarel.recipes.actionbar.ActionBarHelperBase;
import com.smaato.soma.BannerView;

import java.io.IOException;
import java.util.ArrayList;

public class RecipeViewActivity extends ActionBarActivity implements FlurryAdListener {
	Handler handler = new Handler();
	Recipe recipe;
	int requestCode = 0;
	String recipeId = "";
	Bundle extras;
	ProgressDialog progressDialog;
	MenuItem favouriteMenuItem;
	int textSize;
	int textColor;
	ArrayList bitmaps;
	RelativeLayout bannerLayout;
	BannerView bannerView;

	/**
	 * Counts non-overlapping matches, searching on from the end of each match. For "a{b}{c}" and
	 * "{" the loop finds offsets 1 and 4 and returns 2. For "aaaa" and "aa" it returns 2, not 3.
	 */
	public static int countOccurrences(String haystack, String needle) {
		int count = 0;
		for (int offset = haystack.indexOf(needle); offset != -1; offset = haystack
				.indexOf(needle, offset + needle.length()))
			count++;
		return count;

	}
	/**
	 * Fills the recipe field and builds the recipe views. Every view is added through a task
	 * posted to the main looper, so the order of the posts is the order of the children of
	 * parent_layout.
	 */
	final void loadRecipe(String id) {
		RecipeDatabase db = new RecipeDatabase(this.getApplicationContext());
		try {
			db.open();
			recipe = db.getRecipe(id);
			// A recipe whose text is null or empty gets its text fetched from recipe.url, saved,
			// and read back from the database.
			if((recipe.text==null)||(recipe.text.isEmpty()))
			{
				try {
					String data = ImageLoader.loadText(this.recipe.url);
					try {
						db.saveRecipeData(data);
					}
					catch(Exception ex) {
						ex.printStackTrace();
						db.saveRecipeData(ImageLoader.loadText(this.recipe.url));
					}
					recipe = db.getRecipe(id);
				} catch (IOException e) {
					e.printStackTrace();
					// Rethrown so the outer handler closes the database and shows the error toast.
					throw e;
				}
			}

			db.close();

		} catch (Exception e) {
			// Any failure while opening or reading the database, or downloading the text, ends here:
			// the database is closed, a short toast is shown on the main thread and no views are added.
			db.close();
			handler.post(new Runnable() {
				public void run() {
					Toast.makeText(getApplicationContext(), "Возникла ошибка, попробуйте ещё раз", Toast.LENGTH_SHORT).show();
				}
			});
			return;
		}

		final LinearLayout ll = (LinearLayout) this.findViewById(R.id.parent_layout);

		final TextView txtName = (TextView) this.findViewById(R.id.txt_name);
		Handler handle = new Handler(Looper.getMainLooper());
		handle.post(new ShowTitleTask(this, txtName, recipe));
		// There is one step for the main image and one per "{" image marker. With two markers, max
		// is 3 and progress goes 1, then 2 and 3 in the loop.
		progressDialog.setMax(countOccurrences(recipe.text, "{") + 1);
		progressDialog.setProgress(1);
		int p = 1;
		final Typeface tf = Typeface.createFromAsset(getAssets(), "calibri.ttf");

		final ImageView iv = new ImageView(this);

		iv.setAdjustViewBounds(true);

		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 1);
		iv.setLayoutParams(lp);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// A failed download or an OutOfMemoryError leaves the ImageView empty, but it is still
		// added to the layout.
		try {
			Bitmap bm = ImageLoader.loadBitmap(recipe.img);
			bitmaps.add(bm);
			iv.setImageBitmap(bm);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError oom) {
			oom.printStackTrace();
		}
		// Image width is capped at two thirds of the screen width: 1080 pixels gives (int)(1080 *
		// 0.66) = 712.
		iv.setMaxWidth((int) (displaymetrics.widthPixels * 0.66));
		iv.setOnClickListener(new ImageClickListener(this, ll));
		handle.post(new AddViewTask(this, ll, iv));
		handle.post(new StyleTextTask(this, tf, recipe, ll));
		String text = convertNewlines(recipe.text);
		// The text holds image URLs between braces; add each text part followed by its image
		while (text.indexOf("{") >= 0) {
			p++;
			progressDialog.setProgress(p);
			// For "A{u1}B{u2}C", the first pass gives text "A" and image "u1" and keeps "B{u2}C".
			// The second pass gives "B" and "u2", leaving "C" for after the loop.
			String htmlBefore = text.substring(0, text.indexOf("{"));
			String img = text.substring(text.indexOf("{") + 1,
					text.indexOf("}"));
			String htmlAfter = text.substring(text.indexOf("}") + 1);
			text = htmlAfter;

			TextView v = new TextView(this);
			v.setText(htmlBefore);

			v.setTypeface(tf);
			v.setTextSize(textSize);
			v.setTextColor(textColor);
			handle.post(new AddTextTask(this, ll, v));

			ImageView iv2 = new ImageView(this);
			iv2.setAdjustViewBounds(true);

			iv2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
			iv2.setOnClickListener(new ImageClickListener(this,ll));
			try {
				Bitmap bm = ImageLoader.loadBitmap(img);
				bitmaps.add(bm);
				iv2.setImageBitmap(bm);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError oom) {
				oom.printStackTrace();
			}
			iv2.setMaxWidth((int) (displaymetrics.widthPixels * 0.66));
			handle.post(new AddImageTask(this, ll, iv2));
		}
		final TextView txt2 = new TextView(this);
		// The text after the last image, or all of it where there is none.
		txt2.setText(text + "\n");
		txt2.setTypeface(tf);
		txt2.setTextSize(textSize);
		txt2.setTextColor(textColor);
		handle.post(new AddSpacerTask(this, ll, txt2));
		// The scroll to the top is posted last, so it runs after every added view.
		handle.post(new ScrollToTopTask(this));
	}

	// Turns escaped "\n" sequences into real line breaks
	final String convertNewlines(String in) {
		return in.replaceAll("\\\\n", "\\\n");
	}

	@Override
	public void onAdClicked(String arg0) {
	}

	@Override
	public void onAdClosed(String arg0) {
	}

	@Override
	public void onAdOpened(String arg0) {
	}

	@Override
	public void onApplicationExit(String arg0) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipelayout);
		// Обнаруживаем баннер.
		bannerLayout = (RelativeLayout) findViewById(R.id.banner);
		bannerView = (BannerView) findViewById(R.id.bannerView);
		FlurryAds.setAdListener(this);

		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());

		// Text size is stored as a string preference and parsed, 24 when unset. The headings below
		// use it plus 3, which is 27 by default.
		textSize = Integer.parseInt(sp.getString("textSize", "24"));
		textColor = sp.getInt("textColor", Color.BLACK);
		bitmaps = new ArrayList();
		extras = getIntent().getExtras();
		// requestCode is only read from non-null extras, so extras is known to be non-null when
		// the id is read for 103.
		if ((extras != null) && (extras.containsKey("requestCode"))) {
			requestCode = extras.getInt("requestCode");
		}

		if (requestCode == 103) {
			recipeId = extras.getString("id");
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(false);
		progressDialog.setMessage(getString(R.string.loadrecipe));
		// The progress dialog is shown before the loader starts, since loadRecipe sets its max and
		// progress.
		progressDialog.show();
		new RecipeLoaderThread(this).start();

		Typeface tf = Typeface.createFromAsset(getAssets(), "calibrii.ttf");
		TextView txt = (TextView) findViewById(R.id.txt_name);
		txt.setTypeface(tf);
		txt.setTextSize(textSize + 3);
		txt = (TextView) findViewById(R.id.txt_ingr);
		txt.setTypeface(tf);
		txt.setTextSize(textSize + 3);
		txt = (TextView) findViewById(R.id.txt_text);
		txt.setTypeface(tf);
		txt.setTextSize(textSize + 3);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.recipe, menu);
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
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.menu_search:
			onSearchRequested();
			break;
		case R.id.about:
			AlertDialog.Builder adb = new AlertDialog.Builder(
					RecipeViewActivity.this);
			View dialog = getLayoutInflater().inflate(R.layout.about, null);
			adb.setTitle("About:");
			adb.setView(dialog);
			adb.setPositiveButton("Ok", new RecipeAboutOkListener(
					RecipeViewActivity.this));
			adb.show();
			return true;
		case R.id.quit:
			finish();
			return true;
		case R.id.preferences:
			Intent i = new Intent(getBaseContext(), Preferences.class);
			startActivity(i);
			break;
		case R.id.menu_fav:
			// Toggles the favourite flag, shows the matching star icon and saves the flag in the
			// database. recipe must already be loaded. An ActionBarHelperBase helper needs its own
			// setMenuItemIcon call; other helpers take item.setIcon.
			boolean favState = !recipe.favourite;

			recipe.favourite = favState;

			if (getActionBarHelper().getClass() != ActionBarHelperBase.class) {
				if (favState) {
					item.setIcon(getResources().getDrawable(
							R.drawable.btn_star_big_on_disable));
				} else {
					item.setIcon(getResources().getDrawable(
							R.drawable.btn_star_big_off_disable));
				}
			} else {
				ActionBarHelperBase act = (ActionBarHelperBase) getActionBarHelper();
				if (favState) {
					act.setMenuItemIcon(item, getResources().getDrawable(
							R.drawable.btn_star_big_on_disable));
				} else {
					act.setMenuItemIcon(item, getResources().getDrawable(
							R.drawable.btn_star_big_off_disable));
				}
			}

			RecipeDatabase db = new RecipeDatabase(this.getBaseContext());
			db.open();
			db.setFavourite(recipe.id, favState);
			db.close();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Keeps a reference to the item at index 0 of the prepared menu.
		favouriteMenuItem = menu.getItem(0);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onRenderFailed(String arg0) {
	}

	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());

		LinearLayout pLayout = (LinearLayout) this
				.findViewById(R.id.parent_layout);
		// Size and colour may have changed on the Preferences screen, so they are read again and
		// applied to every TextView child of parent_layout. The three headings get the size plus
		// 3, other text views the base size.
		int textSize2 = Integer.parseInt(sp.getString("textSize", "24"));
		Log.e("1", String.valueOf(textSize2));
		for (int i = 0; i < pLayout.getChildCount(); i++) {
			View v = pLayout.getChildAt(i);
			if (v instanceof TextView) {
				((TextView) v).setTextColor(sp
						.getInt("textColor", Color.BLACK));

				switch (v.getId()) {
				case R.id.txt_name:
					((TextView) v).setTextSize(textSize2 + 3);
					break;
				case R.id.txt_ingr:
					((TextView) v).setTextSize(textSize2 + 3);
					break;
				case R.id.txt_text:
					((TextView) v).setTextSize(textSize2 + 3);
					break;
				default:
					((TextView) v).setTextSize(textSize2);
					break;
				}

			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		
		// Starts the analytics session, which onStop ends, then fetches and displays the top
		// banner in bannerLayout.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		FlurryAds.fetchAd(this, "RecipesAd", bannerLayout, FlurryAdSize.BANNER_TOP);
		FlurryAds.displayAd(this, "RecipesAd", bannerLayout);
	}

	@Override
	public void onStop() {
		System.gc();
		Runtime.getRuntime().gc();
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onVideoCompleted(String arg0) {
	}

	@Override
	public boolean shouldDisplayAd(String arg0, FlurryAdType arg1) {
		// Every ad space and ad type is accepted.
		return true;
	}

	@Override
	public void spaceDidFailToReceiveAd(String arg0) {
		// When the ad space gets no ad, the BannerView is shown in its place and the Flurry layout
		// is hidden. spaceDidReceiveAd does the reverse and displays the ad.
		Log.e("1","spaceDidFailToReceiveAd");
		bannerView.setVisibility(View.VISIBLE);
		bannerLayout.setVisibility(View.GONE);
	}

	@Override
	public void spaceDidReceiveAd(String arg0) {
		bannerView.setVisibility(View.GONE);
		bannerLayout.setVisibility(View.VISIBLE);
		FlurryAds.displayAd(this, "RecipesAd", bannerLayout);
	}

}
