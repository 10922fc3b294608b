/*
 * Round-trips one text through changeS_T and changeT_S in both directions, and checks that the
 * ASCII part " OK" is left unchanged.
 */
package com.lornelio.justlikegredic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ModuleTest {

	@Test
	public void convertsBetweenSimplifiedAndTraditional() {
		Module module = new Module();
		assertEquals("\u5b78\u7fd2\u8aaa\u8a71 OK", module.changeS_T("\u5b66\u4e60\u8bf4\u8bdd OK"));
		assertEquals("\u5b66\u4e60\u8bf4\u8bdd OK", module.changeT_S("\u5b78\u7fd2\u8aaa\u8a71 OK"));
	}
}
