/*
 * Saves each colour picked in ColorPickerDialog to the given preferences.
 */
package com.lanlarel.recipes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the picked colour as the int preference "textColor".
 */
public class TextColorStore implements ColorPickerDialog.OnColorChangedListener {
	final SharedPreferences preferences;

	public TextColorStore(Context context, SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public void colorChanged(int color) {
		// commit writes at once and blocks until done, so the colour is saved before the listener
		// returns.
		preferences.edit().putInt("textColor", color).commit();
	}
}
