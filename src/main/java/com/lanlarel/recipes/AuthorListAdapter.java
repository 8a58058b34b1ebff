/*
 * Shows each list item as a single TextView row using its toString text, with the given typeface
 * applied.
 */
package com.lanlarel.recipes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the home list: each item's name in the given typeface.
 */
public class AuthorListAdapter extends ArrayAdapter<Object> {
	final Typeface tf;

	public AuthorListAdapter(Context context, MainActivity main, int resource, ArrayList items, Typeface tf) {
		super(context, resource, items);
		this.tf = tf;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no field id, ArrayAdapter needs the row layout to be a TextView, so the cast holds.
		// The typeface is set again on every call because rows may be recycled.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setTypeface(tf);
		return row;
	}
}
