/*
 * Robolectric test that starts MainActivity and checks that the text it shows is a row of the
 * jokes table.
 */
package net.valretro.witzexxl;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import net.valretro.witzexxl.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsAJokeOfTheDatabase() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Fails unless the built app targets SDK level 34.
		assertEquals(34, activity.getApplicationInfo().targetSdkVersion);
		// The content frame holds the view passed to setContentView, so its first child is the
		// joke TextView.
		ViewGroup content = activity.findViewById(android.R.id.content);
		String shown = ((TextView) content.getChildAt(0)).getText().toString();
		System.out.println(shown);
		try (DatabaseHelper helper = new DatabaseHelper(activity)) {
			// A count of exactly 1 shows that the displayed text came from the jokes table's
			// content column and matches only one row.
			assertEquals(1, DatabaseUtils.longForQuery(helper.getReadableDatabase(),
					"select count(*) from jokes where content=?", new String[]{shown}));
		}
	}
}
