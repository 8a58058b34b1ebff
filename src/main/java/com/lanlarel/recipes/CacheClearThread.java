/*
 * Runs off the UI thread. It removes the picture cache folder, then posts the progress dialog's
 * dismissal to the preference's handler.
 */
package com.lanlarel.recipes;

import android.app.ProgressDialog;

/**
 * Deletes the picture cache, then closes the preference's progress dialog.
 */
public class CacheClearThread extends Thread {
	final MyDialogPreference preference;
	final ProgressDialog dialog;

	public CacheClearThread(MyDialogPreference preference, ProgressDialog dialog) {
		this.preference = preference;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		preference.deleteRecursively(new RecipeCache(preference.getContext()).dir);
		// The dialog belongs to the UI thread, so closing it is posted there instead of being done
		// on this thread.
		preference.handler.post(new Runnable() {
			public void run() {
				dialog.dismiss();
			}
		});
	}
}
