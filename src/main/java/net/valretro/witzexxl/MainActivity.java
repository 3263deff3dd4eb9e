/*
 * Builds the launcher screen: opens the database through DatabaseAdapter, puts one random joke's
 * text into a TextView, closes the adapter, then shows that view.
 */
package net.valretro.witzexxl;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import net.valretro.witzexxl.db.DatabaseAdapter;

/**
 * Launcher activity. Opens the jokes database and shows a random joke
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DatabaseAdapter adapter = new DatabaseAdapter(this);
		adapter.open();
		TextView jokeView = new TextView(this);
		jokeView.setText(adapter.getRandomJoke().getText());
		adapter.close();
		setContentView(jokeView);
	}
}
