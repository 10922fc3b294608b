/*
 * Shows the notes of one language pair and category, and holds the database helpers that the other
 * screens call. onCreate stores itself in the static field, lets CreateDB make the tables and
 * first rows, then reads the pair and category from the single LG_sysF row unless an intent with
 * id1 "refresh" supplies them, and hands GetNotes' rows to lvAdapter2. Every helper opens the
 * database through OpenDB on the static activity and closes it before it returns, so no connection
 * is held between calls, but none of them works before an onCreate has run. The menu only routes
 * to other screens and passes the current pair and category to DirAUD.
 */
package com.lornelio.justlikegredic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;

public class MainActivity extends Activity {
	// Set in onCreate. The other screens hold a bare new MainActivity(), which Android never
	// attaches, so every helper below works through this one.
	static Activity activity;
	/**
	 * Rs1 is the LGCHOICE and Rs2 the LGTYPE whose notes are listed; onCreate always sets both,
	 * and the menu hands them to DirAUD as idRs1 and idRs2.
	 */
	String Rs1 = "", Rs2 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.activity_main);
		CreateDB();

		// the current pair and category, or the ones DirAUD hands back
		Rs1 = read_LG_sys("lgvisible");
		Rs2 = read_LG_sys("lgvisible2");
		Bundle extras = getIntent().getExtras();
		// Calling equals on the literal copes with a missing id1. With any other id1, or with no
		// extras, the stored values stay; with "refresh" the extras win, even when they are empty
		// strings.
		if (extras != null && "refresh".equals(extras.getString("id1"))) {
			Rs1 = extras.getString("idAUDS1");
			Rs2 = extras.getString("idAUDS2");
		}

		ListView lvMain = (ListView) findViewById(R.id.lvMain);
		// The list is filled only here, so a change to the notes shows after the next start of
		// this activity.
		lvMain.setAdapter(new lvAdapter2(this, GetNotes(Rs1, Rs2)));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = new Intent();
		int id = item.getItemId();
		// Each branch only fills the intent. An unknown id goes to super and starts nothing.
		if (id == R.id.menuDir) {
			intent.setClass(this, DirAUD.class);
			intent.putExtra("idRs1", Rs1);
			intent.putExtra("idRs2", Rs2);
		} else if (id == R.id.menuSys) {
			intent.setClass(this, SysActivity.class);
		} else if (id == R.id.menuTts) {
			intent.setClass(this, SubttsEngineActivity.class);
		} else if (id == R.id.menuSetup) {
			intent.setClass(this, setup.class);
		} else if (id == R.id.menuLv) {
			intent.setClass(this, lv.class);
		} else if (id == R.id.menuN1ton5) {
			intent.setClass(this, n1ton5.class);
			// The item's title travels as N_WHAT, so the opened screen learns which item was
			// picked.
			intent.putExtra("N_WHAT", item.getTitle().toString());
		} else if (id == R.id.menuNdic) {
			intent.setClass(this, ndic.class);
			intent.putExtra("N_WHAT", item.getTitle().toString());
		} else {
			return super.onOptionsItemSelected(item);
		}
		startActivity(intent);
		return true;
	}

	SQLiteDatabase OpenDB() {
		sysF sysf = new sysF();
		// The path is joined as plain strings, so any separators must come from sdPath and DbName.
		// Each call opens a new handle that the caller must close.
		return activity.openOrCreateDatabase(activity.getFilesDir() + sysf.sdPath + sysf.DbName, Context.MODE_PRIVATE, null);
	}

	// Every LG_sysF column has the default of its sysF field, so getSysF can parse each one.
	public void CreateDB() {
		SQLiteDatabase db = OpenDB();
		// Because of "if not exists", later starts leave the table as it is, and columns added to
		// this statement never reach a database file that already exists.
		db.execSQL("create table if not exists LG_sysF (ID integer primary key autoincrement"
				+ " ,userID text not null default '', s1language text not null default 'eng'"
				+ " ,s2language text not null default 'cht', s1speed text not null default '1'"
				+ " ,s2speed text not null default '1', s1times text not null default '1'"
				+ " ,s2times text not null default '1', sParaTimes text not null default '10'"
				+ " ,ttsEngine text not null default '', Position text not null default ''"
				+ " ,VoiceLng text not null default '', ChtOrChs text not null default 'cht'"
				+ " ,LocalLanguage text not null default '', LastVer text not null default '0'"
				+ " ,NewVer text not null default '0', lgvisible text not null default ''"
				+ " ,lgvisible2 text not null default '', chtjpn text not null default '0'"
				+ " ,chteng text not null default '1', engjpn text not null default '0'"
				+ " ,chtkr text not null default '0', chtfr text not null default '0'"
				+ " ,chtsp text not null default '0', chtge text not null default '0'"
				+ " ,chtrus text not null default '0', chtita text not null default '0'"
				+ " ,soundonoff text not null default '0', showIMG text not null default '0')");
		// The table has no key, so the same pair and category can appear in many rows. A row with
		// empty LG1 or LG2 marks a category that has no note yet.
		db.execSQL("create table if not exists LG_WebData_Save (LGCHOICE text not null default ''"
				+ " ,LGTYPE text not null default '', LG1 text not null default ''"
				+ " ,LG2 text not null default '', LGMemo text not null default '')");
		db.execSQL("create table if not exists LG_WordGRE (Word text not null default ''"
				+ " ,WordPrpt text not null default '', WordMeans text not null default ''"
				+ " ,Y integer not null default 0, N integer not null default 0)");

		// The settings row is inserted only into an empty table, which keeps LG_sysF at one row.
		// read_LG_sys reads the first row and update_LG_sys changes every row, so both rely on
		// this.
		if (DatabaseUtils.queryNumEntries(db, "LG_sysF") == 0) {
			String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			// String.valueOf turns a null ANDROID_ID into the text "null", so the not-null userID
			// column always gets a value.
			db.execSQL("insert into LG_sysF (userID, LocalLanguage) values (?, ?)",
					new Object[] { String.valueOf(android_id), Locale.getDefault().toString() });
		}

		// The first start gives each pair its first category, as DirAUD's Save makes one:
		// DirAUD expects every pair to hold a category.
		if (DatabaseUtils.queryNumEntries(db, "LG_WebData_Save") == 0) {
			// The LinkedHashSet drops repeated pair names and keeps their first order. If lgname
			// listed a pair twice, it would still get one "default" row; the tests expect seven
			// rows.
			for (String pair : new LinkedHashSet<String>(Arrays.asList(DirAUD.lgname))) {
				db.execSQL("insert into LG_WebData_Save (LGCHOICE, LGTYPE) values (?, ?)", new Object[] { pair, "default" });
			}
		}
		db.close();
	}

	/**
	 * SQL parameters cannot stand for column names, so column is spliced into the query and must
	 * name an LG_sysF column; an unknown name makes rawQuery throw. An empty table gives "".
	 */
	public String read_LG_sys(String column) {
		SQLiteDatabase db = OpenDB();
		Cursor cursor = db.rawQuery("select " + column + " from LG_sysF", null);
		String value = cursor.moveToFirst() ? cursor.getString(0) : "";
		cursor.close();
		db.close();
		return value;
	}

	public void update_LG_sys(String column, String value) {
		SQLiteDatabase db = OpenDB();
		// With no where clause, every row is updated. That is exactly the single row CreateDB
		// keeps.
		db.execSQL("update LG_sysF set " + column + " = ?", new Object[] { value });
		db.close();
	}

	public sysF Setup() {
		return new sysF().getSysF();
	}

	// a note is a row of the pair and category with both texts filled
	public ArrayList<LvButton2> GetNotes(String s1LgChice, String s2LgType) {
		ArrayList<LvButton2> notes = new ArrayList<LvButton2>();
		SQLiteDatabase db = OpenDB();
		// Rows of the pair and category whose LG1 or LG2 is empty are left out. For example, the
		// "default" row CreateDB inserts never shows as a note.
		Cursor cursor = db.rawQuery("select LGMemo, LG1, LG2 from LG_WebData_Save"
				+ " where LGCHOICE = ? and LGTYPE = ? and LG1 <> '' and LG2 <> ''",
				new String[] { s1LgChice, s2LgType });
		while (cursor.moveToNext()) {
			LvButton2 note = new LvButton2();
			// The getters follow the select order: column 0 is the memo, 1 the first text and 2
			// the second.
			note.setVNT(cursor.getString(0));
			note.setrLGText1(cursor.getString(1));
			note.setrLGText2(cursor.getString(2));
			notes.add(note);
		}
		cursor.close();
		db.close();
		return notes;
	}

	// sort 0 lists the words in ascending order, any other value in descending order
	public ArrayList<EngRec> GetEngRec(int sort) {
		ArrayList<EngRec> words = new ArrayList<EngRec>();
		SQLiteDatabase db = OpenDB();
		Cursor cursor = db.rawQuery("select Word, WordPrpt, WordMeans, Y, N from LG_WordGRE order by Word"
				+ (sort == 0 ? " asc" : " desc"), null);
		while (cursor.moveToNext()) {
			words.add(new EngRec(cursor.getString(0), cursor.getString(1), cursor.getString(2),
					cursor.getInt(3), cursor.getInt(4)));
		}
		cursor.close();
		db.close();
		return words;
	}

	public void MainToast(String msg) {
		// The toast uses the static activity, so it also works when called on an instance that was
		// never attached.
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Holds one LG_WordGRE row as GetEngRec reads it, with Y and N taken from the integer columns.
	 * The fields are set only in the constructor.
	 */
	public static class EngRec {
		private String Word, WordPrpt, WordMeans;
		private int Y, N;

		EngRec(String word, String wordPrpt, String wordMeans, int y, int n) {
			Word = word;
			WordPrpt = wordPrpt;
			WordMeans = wordMeans;
			Y = y;
			N = n;
		}

		public String getWord() {
			return Word;
		}

		public String getWordPrpt() {
			return WordPrpt;
		}

		public String getWordMeans() {
			return WordMeans;
		}

		public int getY() {
			return Y;
		}

		public int getN() {
			return N;
		}
	}
}
