/*
 * Base for the Robolectric tests. Before each test a fresh MainActivity is started, and its
 * CreateDB leaves the tables, the settings row and one "default" category per pair in place. open
 * acts as a menu pick: it checks which screen the started intent targets and builds that screen
 * from the same intent, so extras arrive as they would on a device. sql seeds rows through the
 * app's own database file, and idle moves the paused main looper's clock forward.
 */
package com.lornelio.justlikegredic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a user does and opens its screens from MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * The LGCHOICE that the first start gives a "default" category and that the main screen opens
	 * on.
	 */
	static final String CHTENG = "\u4e2d\u82f1";
	/**
	 * A test that restarts the app replaces this field. The helpers still reach the same database
	 * file.
	 */
	MainActivity main;

	@Before
	public void startApp() {
		main = start(new Intent());
	}

	MainActivity start(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** Picks the item of the main screen's options menu and starts the screen it asks for. */
	<T extends Activity> ActivityController<T> open(int menuId, Class<T> screen) {
		// getNextStartedActivity takes the intent off the queue. If the item started nothing, it
		// returns null and getComponent throws.
		main.onOptionsItemSelected(optionsMenu(main).findItem(menuId));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/** The main screen's options menu, inflated by MainActivity itself. */
	static Menu optionsMenu(MainActivity main) {
		// The PopupMenu only supplies an empty Menu. onCreateOptionsMenu fills it from
		// R.menu.main, so findItem sees the items as MainActivity inflates them.
		Menu menu = new PopupMenu(main, main.getWindow().getDecorView()).getMenu();
		main.onCreateOptionsMenu(menu);
		return menu;
	}

	void sql(String sql, Object... args) {
		SQLiteDatabase db = main.OpenDB();
		// The handle is closed after each statement, the way MainActivity's helpers do it.
		db.execSQL(sql, args);
		db.close();
	}

	static void idle(int millis) {
		// idleFor runs the tasks posted to the main looper that fall due within millis. idle(0)
		// runs only those that are due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
