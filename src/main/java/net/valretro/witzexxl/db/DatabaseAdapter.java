package net.valretro.witzexxl.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.valretro.witzexxl.model.Category;
import net.valretro.witzexxl.model.Joke;

/**
 * Class providing data management
 */
public class DatabaseAdapter {

	/**
	 * Application context. This parameter is
	 * passed to SqlLite helper and let it create the database.
	 */
	private Context _context = null;

	/**
	 * reference to SQLiteOpenHelper subclass class DatabaseHelper
	 */
	private DatabaseHelper dbHelper = null;

	/**
	 * copy of the Database. Written to permanent and read from permanent
	 */
	private SQLiteDatabase db = null;

	// Constructor. Takes copy of application context
	public DatabaseAdapter(Context context) {

		_context = context;
		dbHelper = new DatabaseHelper(_context);
	}

	// public method open. Gets writeable  Database from SQLLite Helper
	public void open() {
		// Every query method reads db, so open must run before any of them; db stays null until
		// then.
		db = dbHelper.getWritableDatabase();
	}

	// public method close. close Database
	public void close() {
		// Call only after open, since db is null before that and this line would throw.
		db.close();
	}

    /**
     * Add new categories to database
     * @param pCategory
     */
	public void addCategory(Category pCategory) {
        ContentValues categoryValues = new ContentValues();
        categoryValues.put(DatabaseHelper.CATEGORIES_NAME, pCategory.getCategoryName());
        // Only the name is set; the id comes from AUTOINCREMENT. insert returns the new row id, or
        // -1 on failure, and that result is not used here.
        db.insert(DatabaseHelper.CATEGORIES_TABLE,null,categoryValues);

    }

    /**
     * Returns database cursor object with information of all categories
     * @return Cursor object
     */
    public Cursor getAllCategories() {
        // _id stays in the projection because Android cursor adapters require a column by that
        // name.
        String[] columns = new String[]{DatabaseHelper.CATEGORIES_ID,DatabaseHelper.CATEGORIES_NAME};
        Cursor cursor = db.query(DatabaseHelper.CATEGORIES_TABLE,columns,null,null,null,null,null);
        return cursor;
    }


    /**
     * Returns a cursor object with all jokes in this category
     * @param pCategory - Category object to retrive jokes from
     * @return Cursor object
     */
    public Cursor getJokesInCategory(Category pCategory) {
        String[] columns = new String[]{DatabaseHelper.JOKES_ID,DatabaseHelper.JOKES_TEXT};
        // The category id is joined into the SQL text, e.g. categoryID=3, so no selection
        // arguments are passed.
        String whereClause = DatabaseHelper.JOKES_CATEGORY + "=" + pCategory.getCategoryId();
        Cursor cursor = db.query(DatabaseHelper.JOKES_TABLE,columns,whereClause,null,null,null,null);
        return cursor;
    }


    /**
     * Returns a cursor object with all jokes flagged as favourites
     * @return Cursor object
     */
    public Cursor getFavouritesJokes() {
        String[] columns = new String[]{DatabaseHelper.JOKES_ID,DatabaseHelper.JOKES_TEXT};
        // Favourites are rows whose flag is 1, the value addToFavourite writes.
        String whereClause = DatabaseHelper.JOKES_FAVOURITE + "=" + 1;
        Cursor cursor = db.query(DatabaseHelper.JOKES_TABLE,columns,whereClause,null,null,null,null);
        return cursor;
    }

    /**
     * Set a joke as favourite (favourite column value = 1)
     * @param pJoke Joke to add to favourites
     */
    public void addToFavourite(Joke pJoke) {
        ContentValues favouriteValue = new ContentValues();
        favouriteValue.put(DatabaseHelper.JOKES_FAVOURITE,1);
        // Matches at most one row, since _id is the primary key.
        String whereClause = DatabaseHelper.JOKES_ID + "=" + pJoke.getId();
        db.update(DatabaseHelper.JOKES_TABLE,favouriteValue,whereClause,null);
    }

    /**
     * Fetch a random joke from database
     * @return Joke Random Joke
     */
    public Joke getRandomJoke() {
        String[] columns = new String[]{DatabaseHelper.JOKES_ID,DatabaseHelper.JOKES_TEXT};
        // Ordering by RANDOM() with a limit of 1 returns one arbitrary row. The table must hold at
        // least one joke, or the reads below have no row to read.
        Cursor cursor = db.query(DatabaseHelper.JOKES_TABLE,columns,null,null,null,null,"RANDOM()","1");
        cursor.moveToFirst();
        int id = cursor.getInt(cursor.getColumnIndex(DatabaseHelper.JOKES_ID));
        String text = cursor.getString(cursor.getColumnIndex(DatabaseHelper.JOKES_TEXT));
        cursor.close();
        Joke joke = new Joke(id,text);
        return joke;
    }

    /**
     * Reports whether any joke at all is a favourite, not whether a given joke is.
     */
    public boolean  checkIfIsFavourites() {
        Boolean isFavorite = false;
        // count(*) always yields exactly one row, so moveToFirst lands on it even when nothing
        // matches.
        Cursor mCount= db.rawQuery("select count(*) from jokes where favourite='1'", null);
        mCount.moveToFirst();
        int count= mCount.getInt(0);
        mCount.close();
        if (count > 0)
            isFavorite=true;
        return isFavorite;

    }
}
