package com.lanlarel.recipes.actionbar;

import android.app.Activity;
import android.os.Build;

/**
 * Helper for the native action bar; below Honeycomb ActionBarHelperBase stands in for it.
 */
public class ActionBarHelper {
	public static ActionBarHelper createInstance(Activity activity) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			return new ActionBarHelperBase();
		}
		return new ActionBarHelper();
	}
}
