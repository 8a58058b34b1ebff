package com.lanlarel.recipes.actionbar;

import android.app.Activity;

/**
 * An activity whose action bar is reached through the helper that suits the platform.
 */
public abstract class ActionBarActivity extends Activity {
	final ActionBarHelper mActionBarHelper = ActionBarHelper.createInstance(this);

	protected ActionBarHelper getActionBarHelper() {
		return mActionBarHelper;
	}
}
