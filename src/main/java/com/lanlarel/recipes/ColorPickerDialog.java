package com.lanlarel.recipes;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of colour swatches; a tap hands its colour to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {
	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	static final int[] COLORS = { Color.BLACK, Color.DKGRAY, Color.rgb(128, 0, 0), Color.rgb(0, 100, 0), Color.BLUE };

	public ColorPickerDialog(Context context, final OnColorChangedListener listener, int color) {
		super(context);
		setTitle("Цвет текста");
		LinearLayout swatches = new LinearLayout(context);
		for (final int c : COLORS) {
			View swatch = new View(context);
			swatch.setBackgroundColor(c);
			swatch.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					listener.colorChanged(c);
					dismiss();
				}
			});
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 96, 1);
			// The current colour is drawn larger.
			int margin = c == color ? 2 : 10;
			lp.setMargins(margin, margin, margin, margin);
			swatches.addView(swatch, lp);
		}
		setContentView(swatches);
	}
}
