// Stand-in for Flurry's analytics agent: there is no analytics service here, so sessions are ignored.
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}
