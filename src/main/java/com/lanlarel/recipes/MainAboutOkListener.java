package com.lanlarel.recipes;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Ok of the about dialog: closes it.
 */
public class MainAboutOkListener implements DialogInterface.OnClickListener {
	public MainAboutOkListener(Activity activity) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
