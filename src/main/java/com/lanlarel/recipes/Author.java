/*
 * A row of the authors table; the name is what lists display.
 */
package com.lanlarel.recipes;

public class Author {
	int id;
	String name;

	@Override
	public String toString() {
		return name;
	}
}
