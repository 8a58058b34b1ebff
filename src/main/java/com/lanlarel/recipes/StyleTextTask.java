/*
 * When run, builds a text view of the recipe's ingredients using the activity's current size and
 * colour. It inserts the view right after the ingredient header (id txt_ingr), so that header must
 * already be in the layout.
 */
package com.lanlarel.recipes;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Puts the ingredients under their header, styled as the recipe text.
 */
public class StyleTextTask implements Runnable {
	final RecipeViewActivity activity;
	final Typeface tf;
	final Recipe recipe;
	final LinearLayout layout;

	public StyleTextTask(RecipeViewActivity activity, Typeface tf, Recipe recipe, LinearLayout layout) {
		this.activity = activity;
		this.tf = tf;
		this.recipe = recipe;
		this.layout = layout;
	}

	public void run() {
		TextView v = new TextView(activity);
		// The raw ingredients go through the activity's convertNewlines before display.
		v.setText(activity.convertNewlines(recipe.ingredients));
		v.setTypeface(tf);
		v.setTextSize(activity.textSize);
		v.setTextColor(activity.textColor);
		// If the header is not a child here, indexOfChild gives -1 and the view goes first, at
		// index 0.
		layout.addView(v, layout.indexOfChild(activity.findViewById(R.id.txt_ingr)) + 1);
	}
}
