/*
 * Checks that the setup screen's radio buttons show the stored soundonoff, s2times and showIMG
 * values, that each click writes its value at once with no save step, and that exit returns to
 * MainActivity.
 */
package com.lornelio.justlikegredic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import org.junit.Test;

public class SetupTest extends AppTest {

	@Test
	public void choicesAreReadAndSavedAndExitReturnsToMain() {
		main.update_LG_sys("soundonoff", "1");
		main.update_LG_sys("s2times", "5");
		// The stored "5" selects radioButton42, as the loop below checks.
		main.update_LG_sys("showIMG", "5");
		setup screen = open(R.id.menuSetup, setup.class).get();
		for (int id : new int[] { R.id.radioButton22, R.id.radioButton33, R.id.radioButton42 }) {
			assertTrue(((RadioButton) screen.findViewById(id)).isChecked());
		}

		screen.findViewById(R.id.radioButton21).performClick();
		screen.findViewById(R.id.radioButton35).performClick();
		// Clicking radioButton35 stores "50" in s2times and clicking radioButton43 stores "10" in
		// showIMG, as the checks below read straight from the database.
		screen.findViewById(R.id.radioButton43).performClick();
		assertEquals("0", main.read_LG_sys("soundonoff"));
		assertEquals("50", main.read_LG_sys("s2times"));
		assertEquals("10", main.read_LG_sys("showIMG"));

		screen.findViewById(R.id.imgexit).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
