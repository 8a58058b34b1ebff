// Stand-in for Smaato's banner: a plain view, as there is no ad network here.
package com.smaato.soma;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {
	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
