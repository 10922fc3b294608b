/*
 * Starts a fresh MainActivity, which creates the database on its first run, and prints the pair,
 * the category and the note count. It then prints each row's memo and two texts as the adapter
 * renders them, followed by every title of the options menu.
 */
package com.lornelio.justlikegredic;

import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Not a test: the README's start command. Launches MainActivity and prints what its screen lists. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.lvMain);
		// On a fresh database both values come from lgvisible and lgvisible2, whose defaults are
		// empty.
		System.out.println("Pair '" + main.Rs1 + "', category '" + main.Rs2 + "': " + list.getCount() + " notes");
		for (int i = 0; i < list.getCount(); i++) {
			// A null convertView makes the adapter inflate each row, since the list has had no
			// layout pass.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("  " + text(row, R.id.rVNT_txtView) + " | " + text(row, R.id.rLG1_btn) + " | " + text(row, R.id.rLG2_btn));
		}
		Menu menu = AppTest.optionsMenu(main);
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("Menu: " + menu.getItem(i).getTitle());
		}
	}

	static CharSequence text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText();
	}
}
