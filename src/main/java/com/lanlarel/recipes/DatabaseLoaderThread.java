package com.lanlarel.recipes;

import android.app.ProgressDialog;

/**
 * Opens the database, which fills it on the first start, and reads the authors for the home list.
 */
public class DatabaseLoaderThread extends Thread {
	final MainActivity main;
	final ProgressDialog dialog;

	public DatabaseLoaderThread(MainActivity main, ProgressDialog dialog) {
		this.main = main;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		RecipeDatabase db = new RecipeDatabase(main);
		db.open();
		main.authorList = db.getAuthors();
		db.close();
		main.handler.post(new Runnable() {
			public void run() {
				main.initAuthorList();
				main.firstResume = false;
				dialog.dismiss();
			}
		});
	}
}
