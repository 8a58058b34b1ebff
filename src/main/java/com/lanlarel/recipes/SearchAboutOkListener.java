/*
 * Dismisses the about dialog on the search screen, exactly as MainAboutOkListener does.
 */
package com.lanlarel.recipes;

public class SearchAboutOkListener extends MainAboutOkListener {
	public SearchAboutOkListener(SearchActivity activity) {
		super(activity);
	}
}
