/*
 * Opens both menu screens and checks that each toasts the N_WHAT that MainActivity filled from the
 * menu item's title.
 */
package com.lornelio.justlikegredic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NScreensTest extends AppTest {

	@Test
	public void eachScreenShowsWhatItWasOpenedFor() {
		open(R.id.menuN1ton5, n1ton5.class);
		assertEquals("N_WHAT:N1-N5", ShadowToast.getTextOfLatestToast());
		open(R.id.menuNdic, ndic.class);
		assertEquals("N_WHAT:Dictionary", ShadowToast.getTextOfLatestToast());
	}
}
