/*
 * Shows the settings from the preferences XML and opens a colour picker when the "textColor" entry
 * is clicked. The colour lives in the default SharedPreferences, where RecipeViewActivity also
 * reads it.
 */
package com.lanlarel.recipes;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Preferences extends PreferenceActivity implements Preference.OnPreferenceClickListener{ 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		// With readAgain false, the XML defaults are written only if they were never set before,
		// so values the user chose are kept.
		PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
		Preference textColor = findPreference("textColor");

		textColor.setOnPreferenceClickListener(this);
	}
	@Override
	public boolean onPreferenceClick(Preference pref) {
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(this);
			if (pref.getKey().equals("textColor"))
			{
				
				TextColorStore colorStore = new TextColorStore(this, sp);
				// The picker starts at the stored colour, or black when none is stored.
				ColorPickerDialog cpd = new ColorPickerDialog(this, colorStore,
						sp.getInt("textColor", Color.BLACK));

				cpd.show();

				return true;
			}
		return false;
	}


}
