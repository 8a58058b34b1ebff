/*
 * Appends a spacer text view to the recipe layout, exactly as AddTextTask does.
 */
package com.lanlarel.recipes;

import android.widget.TextView;
import android.widget.LinearLayout;

public class AddSpacerTask extends AddTextTask {
	public AddSpacerTask(RecipeViewActivity activity, LinearLayout layout, TextView view) {
		super(activity, layout, view);
	}
}
