package com.lornelio.justlikegredic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;

public class MainActivityTest extends AppTest {
	static final String CHTENG = "\u4e2d\u82f1";

	ListView showNotes() {
		main.update_LG_sys("lgvisible", CHTENG);
		main.update_LG_sys("lgvisible2", "greet");
		main = start(new Intent());
		return main.findViewById(R.id.lvMain);
	}

	@Test
	public void startKeepsOneSettingsRowAndListsTheNotesOfThePairAndCategory() {
		sql("insert into LG_WebData_Save values (?, ?, ?, ?, ?)", CHTENG, "greet", "Hello", "\u4f60\u597d", "hi");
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
		assertEquals(List.of("eng", "cht", "cht", "1"), List.of(rows.getString(0), rows.getString(1), rows.getString(2), rows.getString(3)));
		assertTrue(rows.getString(4).length() > 0);
		rows.close();
		db.close();
	}
}
