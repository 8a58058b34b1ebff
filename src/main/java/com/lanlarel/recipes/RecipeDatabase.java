/*
 * Keeps authors and recipes in a SQLite file whose tables are created and filled from the
 * catalogue.txt asset the first time it is opened. Callers call open or openReadable, query
 * through the shared db field, then close. Every recipe read goes through getRecipes. A recipe's
 * ingredients and text stay null until saveRecipeData stores its downloaded text.
 */
package com.lanlarel.recipes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Authors and recipes, filled from the catalogue asset when the database is first opened.
 */
public class RecipeDatabase {
	/**
	 * search throws when more names than this match: five matches pass, six fail.
	 */
	static final int MAX_RESULTS = 5;
	final Context context;
	final SQLiteOpenHelper helper;
	/**
	 * Null until open or openReadable runs; every query method needs it set.
	 */
	SQLiteDatabase db;

	public RecipeDatabase(Context context) {
		this.context = context;
		helper = new SQLiteOpenHelper(context, "recipes.db", null, 1) {
			// Runs only when the file does not exist yet, inside the helper's transaction, so a
			// throw here rolls back the tables and rows.
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE authors (id INTEGER PRIMARY KEY, name TEXT)");
				db.execSQL("CREATE TABLE recipes (id TEXT PRIMARY KEY, author INTEGER, name TEXT, url TEXT, img TEXT, ingredients TEXT, text TEXT, favourite INTEGER DEFAULT 0)");
				// One record a line, tab-separated: an author has two fields, a recipe five.
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(
							RecipeDatabase.this.context.getAssets().open("catalogue.txt"), "UTF-8"));
					for (String line; (line = in.readLine()) != null;) {
						// split drops trailing empty strings, so a recipe line whose last fields
						// are empty yields fewer than five.
						String[] fields = line.split("\t");
						if (fields.length == 2) {
							db.execSQL("INSERT INTO authors VALUES (?, ?)", fields);
						} else {
							// Any line without exactly two fields must have exactly five, one per
							// placeholder.
							db.execSQL("INSERT INTO recipes (id, author, name, url, img) VALUES (?, ?, ?, ?, ?)", fields);
						}
					}
					in.close();
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void open() {
		db = helper.getWritableDatabase();
	}

	public void openReadable() {
		db = helper.getReadableDatabase();
	}

	/**
	 * Closing the helper also closes db, so open must be called again before further queries.
	 */
	public void close() {
		helper.close();
	}

	public ArrayList<Author> getAuthors() {
		ArrayList<Author> authors = new ArrayList<Author>();
		Cursor c = db.rawQuery("SELECT id, name FROM authors ORDER BY id", null);
		while (c.moveToNext()) {
			Author a = new Author();
			a.id = c.getInt(0);
			a.name = c.getString(1);
			authors.add(a);
		}
		c.close();
		return authors;
	}

	ArrayList<Recipe> getRecipes(String where, String... args) {
		ArrayList<Recipe> recipes = new ArrayList<Recipe>();
		// The where clause is pasted in as text while args are bound, so values belong in args.
		Cursor c = db.rawQuery("SELECT id, name, url, img, ingredients, text, favourite FROM recipes " + where, args);
		while (c.moveToNext()) {
			Recipe r = new Recipe();
			r.id = c.getString(0);
			r.name = c.getString(1);
			r.url = c.getString(2);
			r.img = c.getString(3);
			r.ingredients = c.getString(4);
			r.text = c.getString(5);
			r.favourite = c.getInt(6) != 0;
			recipes.add(r);
		}
		c.close();
		return recipes;
	}

	public ArrayList<Recipe> getRecipesByCategory(int cat) {
		// For example, cat 2 runs "WHERE author = ?" bound to "2".
		return getRecipes("WHERE author = ?", String.valueOf(cat));
	}

	public ArrayList<Recipe> getFavourites() {
		return getRecipes("WHERE favourite = 1");
	}

	/** Returns null for an unknown id. */
	public Recipe getRecipe(String id) {
		ArrayList<Recipe> recipes = getRecipes("WHERE id = ?", id);
		return recipes.isEmpty() ? null : recipes.get(0);
	}

	/** Stores a recipe text file: its id, its ingredients and its text, a line each. */
	public void saveRecipeData(String data) {
		// Example: "r4\nA\nB" stores ingredients A and text B for r4. Fewer than three lines
		// throw, lines past the third are ignored, and an unknown id changes no row.
		String[] lines = data.split("\n");
		db.execSQL("UPDATE recipes SET ingredients = ?, text = ? WHERE id = ?", new Object[] { lines[1], lines[2], lines[0] });
	}

	public void setFavourite(String id, boolean favourite) {
		// Stores 1 or 0; getRecipes reads any nonzero value as true, and getFavourites matches 1.
		db.execSQL("UPDATE recipes SET favourite = ? WHERE id = ?", new Object[] { favourite ? 1 : 0, id });
	}

	/** Recipes whose name holds the query in any case; more than MAX_RESULTS throw "too much". */
	public ArrayList<Recipe> search(String query) throws Exception {
		String q = query.toLowerCase();
		ArrayList<Recipe> found = new ArrayList<Recipe>();
		// The match runs in Java over every recipe, so an empty query matches them all and throws
		// once there are more than five.
		for (Recipe r : getRecipes("")) {
			if (r.name.toLowerCase().contains(q)) {
				found.add(r);
			}
		}
		if (found.size() > MAX_RESULTS) {
			throw new Exception("too much");
		}
		return found;
	}
}
