package com.lanlarel.recipes.actionbar;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

/**
 * Action bar helper for platforms without the native bar.
 */
public class ActionBarHelperBase extends ActionBarHelper {
	public void setMenuItemIcon(MenuItem item, Drawable icon) {
		item.setIcon(icon);
	}
}
