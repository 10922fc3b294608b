/*
 * Robolectric tests for the lv screen. Rows are inserted into LG_WordGRE through AppTest's sql
 * helper, then btn1 is clicked to fill ListViewgredic, and each further click flips the row order.
 * Also covers the empty-table toast and the back navigation to MainActivity.
 */
package com.lornelio.justlikegredic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class lvTest extends AppTest {

	/**
	 * Casts the adapter item to String, so this only works while the list's adapter holds Strings.
	 */
	static String row(ListView list, int position) {
		return (String) list.getItemAtPosition(position);
	}

	@Test
	public void buttonTogglesTheSortOfTheWordRecords() {
		sql("insert into LG_WordGRE values (?, ?, ?, ?, ?)", "apple", "n", "\u860b\u679c", 3, 1);
		sql("insert into LG_WordGRE values (?, ?, ?, ?, ?)", "zebra", "", "\u6591\u99ac", 0, 2);
		lv screen = open(R.id.menuLv, lv.class).get();
		ListView list = screen.findViewById(R.id.ListViewgredic);

		screen.btn1.performClick();
		// Row text is word, then [column two] only when it is non-empty, then (column three), a
		// newline, and columns four and five joined by a slash.
		assertEquals("zebra(\u6591\u99ac)\n0/2", row(list, 0));
		assertEquals("apple[n](\u860b\u679c)\n3/1", row(list, 1));
		screen.btn1.performClick();
		// The count stays 2 after the second click, so the list is replaced rather than appended
		// to.
		assertEquals(2, list.getCount());
		assertEquals("apple[n](\u860b\u679c)\n3/1", row(list, 0));

		screen.onBackPressed();
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		// Masking checks only that CLEAR_TOP is set, so other flags on the intent do not fail the
		// test.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void noWordRecordsShowsNoData() {
		lv screen = open(R.id.menuLv, lv.class).get();
		screen.btn1.performClick();
		assertEquals("\u7121\u8cc7\u6599!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) screen.findViewById(R.id.ListViewgredic)).getCount());
	}
}
