/*
 * Dismisses the about dialog on the recipes screen, exactly as MainAboutOkListener does.
 */
package com.lanlarel.recipes;

public class RecipesAboutOkListener extends MainAboutOkListener {
	public RecipesAboutOkListener(RecipesActivity activity) {
		super(activity);
	}
}
