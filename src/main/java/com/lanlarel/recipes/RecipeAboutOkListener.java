/*
 * Dismisses the about dialog on the recipe screen, exactly as MainAboutOkListener does.
 */
package com.lanlarel.recipes;

public class RecipeAboutOkListener extends MainAboutOkListener {
	public RecipeAboutOkListener(RecipeViewActivity activity) {
		super(activity);
	}
}
