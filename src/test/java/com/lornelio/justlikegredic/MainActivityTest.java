/*
 * Checks what MainActivity lists and what its rows do. showNotes stores a pair and category in the
 * settings row and restarts the screen so that onCreate reads them. Speech runs on
 * ShadowTextToSpeech: a side can speak only when its locale has been marked available, and the
 * adapter's TTSManager keeps one engine per side, read here by reflection.
 */
package com.lornelio.justlikegredic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MainActivityTest extends AppTest {

	ListView showNotes() {
		// onCreate reads the pair and category only at start, hence the restart below.
		main.update_LG_sys("lgvisible", CHTENG);
		main.update_LG_sys("lgvisible2", "greet");
		main = start(new Intent());
		return main.findViewById(R.id.lvMain);
	}

	@Test
	public void startKeepsOneSettingsRowAndListsTheNotesOfThePairAndCategory() {
		sql("insert into LG_WebData_Save values (?, ?, ?, ?, ?)", CHTENG, "greet", "Hello", "\u4f60\u597d", "hi");
		// Of these rows only the first is a note. The second has empty texts, the third is in
		// another category with an empty LG2, and the fourth belongs to another pair.
		sql("insert into LG_WebData_Save (LGCHOICE, LGTYPE) values (?, ?)", CHTENG, "greet");
		sql("insert into LG_WebData_Save values (?, ?, ?, ?, ?)", CHTENG, "travel", "Bye", "\u518d\u898b", "");
		sql("insert into LG_WebData_Save values (?, ?, ?, ?, ?)", "\u4e2d\u65e5", "greet", "Hi", "\u55e8", "");
		ListView list = showNotes();

		assertEquals(1, list.getCount());
		assertEquals("Hello", ((LvButton2) list.getItemAtPosition(0)).getrLGText1());
		SQLiteDatabase db = main.OpenDB();
		Cursor rows = db.rawQuery("select s1language, s2language, ChtOrChs, chteng, userID from LG_sysF", null);
		assertEquals(1, rows.getCount());
		rows.moveToFirst();
		// These are the column defaults of CreateDB's single settings row; userID comes from
		// ANDROID_ID.
		assertEquals(List.of("eng", "cht", "cht", "1"), List.of(rows.getString(0), rows.getString(1), rows.getString(2), rows.getString(3)));
		assertTrue(rows.getString(4).length() > 0);
		rows.close();
		// the first start gave each distinct pair one category, and a later start adds none
		rows = db.rawQuery("select LGCHOICE from LG_WebData_Save where LGTYPE = 'default'", null);
		// There are seven distinct pairs, and the restart in showNotes was a second start that
		// added no rows.
		assertEquals(7, rows.getCount());
		rows.close();
		db.close();
	}

	@Test
	public void aNoteShowsItsConvertedTextsAndSpeaksEachSide() {
		ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		sql("insert into LG_WebData_Save values (?, ?, ?, ?, ?)", CHTENG, "greet", "Let us talk", "\u8bf4\u8bdd", "\u5b78\u7fd2");
		// s2times set to 3 makes the second side speak three times, as the list of three below
		// shows.
		main.update_LG_sys("s2times", "3");
		ListView list = showNotes();

		View row = list.getAdapter().getView(0, null, list);
		Button lg1 = row.findViewById(R.id.rLG1_btn), lg2 = row.findViewById(R.id.rLG2_btn);
		// The memo and the second text are shown after conversion by ChtOrChs, which defaults to
		// "cht". The first text is shown as stored.
		assertEquals("\u5b78\u7fd2", ((TextView) row.findViewById(R.id.rVNT_txtView)).getText().toString());
		assertEquals("Let us talk", lg1.getText().toString());
		assertEquals("\u8aaa\u8a71", lg2.getText().toString());
		lg1.performClick();
		lg2.performClick();
		// mTts1 speaks the LG2 side and mTts2 the LG1 side.
		TTSManager tts = ((lvAdapter2) list.getAdapter()).ttsManager;
		TextToSpeech chinese = ReflectionHelpers.getField(tts, "mTts1");
		TextToSpeech english = ReflectionHelpers.getField(tts, "mTts2");
		assertEquals(List.of("Let us talk"), shadowOf(english).getSpokenTextList());
		assertEquals(List.of("\u8aaa\u8a71", "\u8aaa\u8a71", "\u8aaa\u8a71"), shadowOf(chinese).getSpokenTextList());

		// The setting takes effect at the next getView without a restart, so the adapter reads it
		// for each row.
		main.update_LG_sys("ChtOrChs", "chs");
		row = list.getAdapter().getView(0, null, list);
		assertEquals("\u5b66\u4e60", ((TextView) row.findViewById(R.id.rVNT_txtView)).getText().toString());
		assertEquals("\u8bf4\u8bdd", ((Button) row.findViewById(R.id.rLG2_btn)).getText().toString());
	}

	@Test
	public void eachSideNeedsOnlyItsOwnVoice() {
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		sql("insert into LG_WebData_Save values (?, ?, ?, ?, ?)", CHTENG, "greet", "Hello", "\u4f60\u597d", "hi");
		ListView list = showNotes();
		View row = list.getAdapter().getView(0, null, list);
		TTSManager tts = ((lvAdapter2) list.getAdapter()).ttsManager;
		TextToSpeech chinese = ReflectionHelpers.getField(tts, "mTts1");
		TextToSpeech english = ReflectionHelpers.getField(tts, "mTts2");

		row.findViewById(R.id.rLG1_btn).performClick();
		row.findViewById(R.id.rLG2_btn).performClick();
		assertEquals(List.of("Hello"), shadowOf(english).getSpokenTextList());
		// Without an available locale the LG2 side speaks nothing, while the LG1 side still
		// speaks.
		assertTrue(shadowOf(chinese).getSpokenTextList().isEmpty());
		// the engine probe of each click is released
		assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());

		// reset clears the availability. Now the LG1 click only shows a toast, and the LG2 click
		// speaks on the same engine as before.
		ShadowTextToSpeech.reset();
		ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
		row.findViewById(R.id.rLG1_btn).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u4e0d\u652f\u63f4\u82f1\u6587"));
		row.findViewById(R.id.rLG2_btn).performClick();
		assertEquals(List.of("Hello"), shadowOf(english).getSpokenTextList());
		assertEquals(List.of("\u4f60\u597d"), shadowOf(chinese).getSpokenTextList());
	}

	@Test
	public void aFailedEngineIsMadeAgainOnceOnTheScreensContext() {
		TTSManager tts = new TTSManager();
		tts.init(main);
		TextToSpeech first = ReflectionHelpers.getField(tts, "mTts1");
		// An init error shuts the engine down and makes a new one on the screen's context. A
		// second error keeps that instance, so there is only one retry.
		shadowOf(first).getOnInitListener().onInit(TextToSpeech.ERROR);
		TextToSpeech again = ReflectionHelpers.getField(tts, "mTts1");
		assertTrue(shadowOf(first).isShutdown());
		assertEquals(main, shadowOf(again).getContext());

		shadowOf(again).getOnInitListener().onInit(TextToSpeech.ERROR);
		assertEquals(again, ReflectionHelpers.getField(tts, "mTts1"));
	}

	@Test
	public void initQueue2SpeaksTheSideWhoseLanguageIsGiven() {
		TTSManager tts = new TTSManager();
		tts.init(main);
		TextToSpeech second = ReflectionHelpers.getField(tts, "mTts2");
		shadowOf(second).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		// With the language given as "cht" and times 2, the text goes to mTts2 twice and the call
		// returns 1.
		assertEquals(1, tts.initQueue2("\u4f60\u597d", "cht", 2, "1"));
		assertEquals(List.of("\u4f60\u597d", "\u4f60\u597d"), shadowOf(second).getSpokenTextList());
	}
}
