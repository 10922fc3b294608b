/*
 * Checks that SysActivity's spinners save into LG_sysF values that sysF.getSysF parses back, and
 * that a reopened screen selects them again. The voice language is saved as a tag that depends on
 * s2language, and it is kept when the pair offers no choice.
 */
package com.lornelio.justlikegredic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SysActivityTest extends AppTest {

	static String chosen(android.widget.Spinner spinner) {
		return ((SpinnerData) spinner.getSelectedItem()).getValue();
	}

	@Test
	public void savedSettingsAreWhatTheNextGetSysFGives() {
		SysActivity sys = open(R.id.menuSys, SysActivity.class).get();
		// Each position maps to a stored value: s1Speed 1 gives "2", s2Times 2 gives 3, sParaTimes
		// 3 gives 100, sVoiceLng 1 gives "zh-TW" under the default s2language, and sChtOrChs 1
		// gives "chs".
		sys.s1Speed.setSelection(1);
		sys.s2Times.setSelection(2);
		sys.sParaTimes.setSelection(3);
		sys.sVoiceLng.setSelection(1);
		sys.sChtOrChs.setSelection(1);
		sys.findViewById(R.id.Save).performClick();
		// Set after the save, to check that getSysF parses LastVer as the float 1.0.
		main.update_LG_sys("LastVer", "1.0");

		sysF saved = new sysF().getSysF();
		assertEquals(1.0f, saved.LastVer, 0);
		assertEquals("2", saved.s1speed);
		assertEquals(3, saved.s2times);
		assertEquals(100, saved.sParaTimes);
		assertEquals("zh-TW", saved.VoiceLng);
		assertEquals("chs", saved.ChtOrChs);

		sys = open(R.id.menuSys, SysActivity.class).get();
		assertEquals("2", chosen(sys.s1Speed));
		assertEquals("3", chosen(sys.s2Times));
		assertEquals("chs", chosen(sys.sChtOrChs));
	}

	@Test
	public void voiceLanguageIsSavedAsATagAndKeptWhenThePairOffersNone() {
		main.update_LG_sys("s2language", "chs");
		SysActivity sys = open(R.id.menuSys, SysActivity.class).get();
		sys.sVoiceLng.setSelection(1);
		sys.findViewById(R.id.Save).performClick();
		// With s2language set to "chs", position 1 saves "zh-CN".
		assertEquals("zh-CN", new sysF().getSysF().VoiceLng);

		main.update_LG_sys("s2language", "kr");
		sys = open(R.id.menuSys, SysActivity.class).get();
		// With "kr" the spinner offers no voice language, so Save leaves the earlier "zh-CN".
		sys.findViewById(R.id.Save).performClick();
		assertEquals("zh-CN", new sysF().getSysF().VoiceLng);
	}
}
