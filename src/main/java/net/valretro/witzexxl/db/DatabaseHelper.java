package net.valretro.witzexxl.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Class to manage database for witzexxl jokes application. Subclasses
 * SQLiteOpenHelper
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * set some application static data (version, table names, table column names)
     */
	// database name
	public static final String DATABASE_NAME = "jokes.db";

	//Table for jokes
	public static final String JOKES_ID = "_id";
	public static final String JOKES_TEXT = "content";
	public static final String JOKES_CATEGORY = "categoryID";
	public final static String JOKES_FAVOURITE = "favourite";
	public static final String JOKES_TABLE = "jokes";

	//Table for categories
	public static final String CATEGORIES_ID = "_id";
	public static final String CATEGORIES_TABLE = "categories";
	public static final String CATEGORIES_NAME = "name";

	//Database version
	private static final int VERSION = 1;

	/**
	 * These statements read *_OPTIONS constants declared further down. Compile-time constants are
	 * inlined, so the declaration order does not matter.
	 */
	private static final String CREATE_CATEGORIES = "create table if not exists " +
			CATEGORIES_TABLE + " (" + CATEGORIES_ID +
			" INTEGER PRIMARY KEY AUTOINCREMENT, " +
			CATEGORIES_NAME + " " + DatabaseHelper.CATEGORIES_NAME_OPTIONS +
			");";
	private static final String CREATE_JOKES = "create table if not exists " +
			JOKES_TABLE + " (" +JOKES_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
			JOKES_TEXT + " " + DatabaseHelper.JOKES_TEXT_OPTIONS + "," +
			JOKES_CATEGORY + " " + DatabaseHelper.JOKES_CATEGORY_OPTIONS  + "," +
			JOKES_FAVOURITE + " " + DatabaseHelper.JOKES_FAVOURITE_OPTIONS +
			");";



	/**
	 * Column type clauses spliced into the create statements above.
	 */
	public static final String JOKES_ID_OPTIONS = "INTEGER PRIMARY KEY AUTOINCREMENT";
	public static final String JOKES_TEXT_OPTIONS = "TEXT NOT NULL";
	public static final String JOKES_CATEGORY_OPTIONS = "INTEGER";
	public static final String JOKES_FAVOURITE_OPTIONS = "INTEGER DEFAULT 0";
	public static final String CATEGORIES_ID_OPTIONS = "INTEGER PRIMARY KEY AUTOINCREMENT";
	public static final String CATEGORIES_NAME_OPTIONS = "TEXT NOT NULL";

	/**
	 * Jokes shipped with the application: each row is a category name followed by its jokes
	 */
	private static final String[][] SHIPPED_JOKES = {
			{"Tiere",
					"Treffen sich zwei Schnecken. Sagt die eine: Nicht so hetzen!",
					"Warum gähnt der Hund? Weil die Katze wieder ihre Gedichte vorliest."},
			{"Schule",
					"Warum nimmt Max eine Leiter mit in die Schule? Er will in die höhere Klasse.",
					"Lehrerin: Nenne drei Tiere aus Afrika. Max: Zwei Löwen und ein Elefant."}
	};

	/**
	 * constructor takes calling activity context to create database
	 */
	public DatabaseHelper(Context context) {

		// Passing null uses the default cursor factory. Raising VERSION makes the system call
		// onUpgrade when it opens an existing database.
		super(context, DATABASE_NAME, null, VERSION);
	}

	/**
	 * called by system if database does not exist.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_CATEGORIES);
		db.execSQL(CREATE_JOKES);
		for (String[] category : SHIPPED_JOKES) {
			ContentValues categoryValues = new ContentValues();
			categoryValues.put(CATEGORIES_NAME, category[0]);
			long categoryId = db.insert(CATEGORIES_TABLE, null, categoryValues);
			for (int i = 1; i < category.length; i++) {
				ContentValues jokeValues = new ContentValues();
				jokeValues.put(JOKES_TEXT, category[i]);
				jokeValues.put(JOKES_CATEGORY, categoryId);
				db.insert(JOKES_TABLE, null, jokeValues);
			}
		}
	}

	/**
	* called by system if database exist but VERSION number is not the same.
	* Needed to update structure of database
	*/
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//not yet implemented

	}
}
