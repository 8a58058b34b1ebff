/*
 * Builds the same rows as AuthorListAdapter, each item's name in the given typeface, and adds
 * nothing of its own.
 */
package com.lanlarel.recipes;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

public class AuthorResumeAdapter extends AuthorListAdapter {
	public AuthorResumeAdapter(Context context, MainActivity main, int resource, ArrayList items, Typeface tf) {
		super(context, main, resource, items, tf);
	}
}
