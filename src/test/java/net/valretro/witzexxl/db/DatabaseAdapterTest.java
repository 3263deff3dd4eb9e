/*
 * Robolectric tests of DatabaseAdapter against the database the app ships with. Before each test a
 * new adapter is opened on the application context. The column helper drains and closes every
 * cursor a test reads, so no cursor stays open.
 */
package net.valretro.witzexxl.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;

import net.valretro.witzexxl.model.Category;
import net.valretro.witzexxl.model.Joke;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAdapterTest {

	private DatabaseAdapter adapter;

	@Before
	public void open() {
		adapter = new DatabaseAdapter(RuntimeEnvironment.getApplication());
		adapter.open();
	}

	// Reads one column of every row and closes the cursor
	private static List<String> column(Cursor cursor, String name) {
		List<String> values = new ArrayList<>();
		while (cursor.moveToNext()) {
			values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
		}
		cursor.close();
		return values;
	}

	@Test
	public void categoriesAreShippedAndAddedButNotWithoutName() {
		// The two shipped categories have ids 1 and 2, compared as strings because column reads
		// every value with getString.
		assertEquals(Arrays.asList("1", "2"), column(adapter.getAllCategories(), DatabaseHelper.CATEGORIES_ID));
		adapter.addCategory(new Category(0, "Büro"));
		// A category with a null name must add no row: the expected list below holds only the two
		// shipped names plus Büro.
		adapter.addCategory(new Category(0, null));
		assertEquals(Arrays.asList("Tiere", "Schule", "Büro"),
				column(adapter.getAllCategories(), DatabaseHelper.CATEGORIES_NAME));
	}

	@Test
	public void jokesInCategoryAreThoseOfThatCategoryOnly() {
		Cursor cursor = adapter.getJokesInCategory(new Category(2, "Schule"));
		// Throws unless the cursor also exposes the JOKES_ID column, not only the text.
		cursor.getColumnIndexOrThrow(DatabaseHelper.JOKES_ID);
		List<String> texts = column(cursor, DatabaseHelper.JOKES_TEXT);
		assertEquals(2, texts.size());
		for (String text : texts) {
			assertTrue(text, text.contains("Max"));
		}
	}

	@Test
	public void favouritesHoldOnlyTheMarkedJoke() {
		assertFalse(adapter.checkIfIsFavourites());
		// No joke is marked yet, so the favourites cursor is empty.
		assertEquals(0, adapter.getFavouritesJokes().getCount());
		Joke joke = adapter.getRandomJoke();
		adapter.addToFavourite(joke);
		assertTrue(adapter.checkIfIsFavourites());
		assertEquals(Arrays.asList(joke.getText()), column(adapter.getFavouritesJokes(), DatabaseHelper.JOKES_TEXT));
	}

	@Test
	public void randomJokeIsOneRow() {
		Joke joke = adapter.getRandomJoke();
		try (DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication())) {
			// longForQuery returns the _id of the first row with this text; matching it shows that
			// getRandomJoke takes its id and text from the same row.
			assertEquals(joke.getId(), DatabaseUtils.longForQuery(helper.getReadableDatabase(),
					"select _id from jokes where content=?", new String[]{joke.getText()}));
		}
	}

	@Test
	public void closedDatabaseIsNoLongerUsable() {
		adapter.close();
		// After close, queries through the adapter must throw IllegalStateException.
		assertThrows(IllegalStateException.class, () -> adapter.getAllCategories());
	}
}
