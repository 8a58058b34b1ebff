// Stand-in for Flurry's ads: there is no ad network here, so every fetch tells the listener no ad came.
package com.flurry.android;

import android.content.Context;
import android.view.ViewGroup;

public class FlurryAds {
	static FlurryAdListener listener;

	public static void setAdListener(FlurryAdListener adListener) {
		listener = adListener;
	}

	public static void fetchAd(Context context, String space, ViewGroup layout, FlurryAdSize size) {
		if (listener != null) {
			listener.spaceDidFailToReceiveAd(space);
		}
	}

	public static void displayAd(Context context, String space, ViewGroup layout) {
	}
}
