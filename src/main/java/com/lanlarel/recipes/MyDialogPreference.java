/*
 * A preference whose dialog starts a cache clear when it is closed with the positive button and
 * external storage is mounted. It then shows a blocking progress dialog and starts a
 * CacheClearThread that gets this preference and that dialog.
 */
package com.lanlarel.recipes;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import java.io.File;

public class MyDialogPreference extends DialogPreference {
	Handler handler = new Handler();
	public MyDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Works depth first: children are deleted before their directory, as File.delete removes a
	 * directory only when it is empty.
	 */
	void deleteRecursively(File f){
		    if (f.isDirectory()) {
		      File[] files = f.listFiles();
		      for (File child:files){
		        deleteRecursively(child);
		      }
		    }
		    f.delete();
		  }
	@Override
	  protected void onDialogClosed(boolean positiveResult) {
	    super.onDialogClosed(positiveResult);
	    
	    if(positiveResult)
	    {
			final String state = Environment.getExternalStorageState();
			if(Environment.MEDIA_MOUNTED.equals(state)) 
			{
				final ProgressDialog pr = ProgressDialog.show(getContext(), "", "Очистка кэша", true);
		        pr.show();
				final CacheClearThread loader = new CacheClearThread(this, pr);
		        loader.start();
			}		
	    }
	  }
}
