package com.lanlarel.recipes;

/**
 * url is the address of the recipe's text, img that of its picture.
 */
public class Recipe {
	String id;
	String name;
	String url;
	String img;
	String ingredients;
	String text;
	boolean favourite;

	@Override
	public String toString() {
		return name;
	}
}
