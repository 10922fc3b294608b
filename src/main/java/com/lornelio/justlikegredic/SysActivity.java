/*
 * Shows a settings screen with seven spinners (two speeds, two repeat counts, a paragraph count, a
 * voice-search language and a Chinese script choice) and stores the picks in the LG_SysF table.
 * onCreate builds each spinner's item list from the sysF settings and the device locale. It then
 * opens the database, inserts a row keyed by the device's ANDROID_ID if the table is empty, and
 * otherwise moves each spinner to its stored value through getIndex. The Save button reopens the
 * database, reads the userID back, and writes every current selection into that row.
 */
package com.lornelio.justlikegredic;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns no settings state of its own beyond the spinners; the database handle is opened and closed
 * separately in onCreate and in each Save click.
 */
public class SysActivity extends Activity {
	/**
	 * Taken from MainActivity.activity and used for the database path, ContentResolver and toasts
	 * instead of this activity.
	 */
	Context Maincntx ;
	MainActivity MainX = new MainActivity();
	SQLiteDatabase db;
	sysF sysf ;
	/**
	 * Read once in onCreate and used only as the userID of a freshly inserted row.
	 */
	private String android_id;  
	/**
	 * Filled from the table in onCreate; the save handler reads userID from the table again rather
	 * than using this field.
	 */
	public String userID;
	public Spinner s1Speed ;
	public Spinner s2Speed ;
	public Spinner s1Times ;
	public Spinner s2Times ;
	public Spinner sParaTimes ;
	public Spinner sVoiceLng ;
	public Spinner sChtOrChs  ;
	
	/**
	 * Only checks that a file exists at the given path; it does not open or validate the database.
	 */
	public boolean checkDataBase(String DataBaseName){
		File dbfile = new File(DataBaseName);
		return dbfile.exists();		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// every sysf field read below comes from the stored settings
		sysf = new sysF().getSysF();
		
		// Defaults before the locale branches: Chinese speed labels and English language labels;
		// the US and fallback branches replace the speed labels with English ones.
		String s_1ssel    = "正常" ;
		String s_1shighs  = "快速" ;
		String s_1sslows  = "慢速" ;
		String s_s1lngstr = "Chinese" ;
		String s_s2lngstr = "English";

		// labels follow the device locale
		if(sysf.LocalLanguage.trim().equals("zh_TW")) {
			// cht and chs share one label. An s1Language outside the four codes keeps the initial
			// "Chinese", while an unmatched s2Language is set to "Japanese" in every branch.
			if (sysf.s1Language.trim().equals("cht") || sysf.s1Language.trim().equals("chs")) {  s_s1lngstr = "中文" ; } 
			else if (sysf.s1Language.trim().equals("jpn")) { s_s1lngstr = "日文"; } 
			else if (sysf.s1Language.trim().equals("eng")) { s_s1lngstr = "英文"; } 
			
			if (sysf.s2Language.trim().equals("cht") || sysf.s2Language.trim().equals("chs")) {  s_s2lngstr = "中文" ; } 
			else if (sysf.s2Language.trim().equals("jpn")) { s_s2lngstr = "日文"; } 
			else if (sysf.s2Language.trim().equals("eng")) { s_s2lngstr = "英文"; } 
			else { s_s2lngstr = "Japanese"; }	 
		}
		else if(sysf.LocalLanguage.trim().equals("zh_CN")) {
			if (sysf.s1Language.trim().equals("cht") || sysf.s1Language.trim().equals("chs")) {  s_s1lngstr = "中文" ; } 
			else if (sysf.s1Language.trim().equals("jpn")) { s_s1lngstr = "日文"; } 
			else if (sysf.s1Language.trim().equals("eng")) { s_s1lngstr = "英文"; } 
			
			if (sysf.s2Language.trim().equals("cht") || sysf.s2Language.trim().equals("chs")) {  s_s2lngstr = "中文" ; } 
			else if (sysf.s2Language.trim().equals("jpn")) { s_s2lngstr = "日文"; } 
			else if (sysf.s2Language.trim().equals("eng")) { s_s2lngstr = "英文"; } 
			else { s_s2lngstr = "Japanese"; }	 
			
			s_1sslows  = "慢速" ;
		}
		else if(sysf.LocalLanguage.trim().equals("ja_JP")) {
			if (sysf.s1Language.trim().equals("cht") || sysf.s1Language.trim().equals("chs")) {  s_s1lngstr = "中文" ; } 
			else if (sysf.s1Language.trim().equals("jpn")) { s_s1lngstr = "日文"; } 
			else if (sysf.s1Language.trim().equals("eng")) { s_s1lngstr = "英文"; } 
			
			if (sysf.s2Language.trim().equals("cht") || sysf.s2Language.trim().equals("chs")) {  s_s2lngstr = "中文" ; } 
			else if (sysf.s2Language.trim().equals("jpn")) { s_s2lngstr = "日文"; } 
			else if (sysf.s2Language.trim().equals("eng")) { s_s2lngstr = "英文"; } 
			else { s_s2lngstr = "Japanese"; }	
			
			s_1sslows  = "慢速" ;
		}
		else if(sysf.LocalLanguage.trim().equals("US")) {
			if (sysf.s1Language.trim().equals("cht") || sysf.s1Language.trim().equals("chs")) {  s_s1lngstr = "Chinese" ; } 
			else if (sysf.s1Language.trim().equals("jpn")) { s_s1lngstr = "Japanese"; } 
			else if (sysf.s1Language.trim().equals("eng")) { s_s1lngstr = "English"; } 
			
			if (sysf.s2Language.trim().equals("cht") || sysf.s2Language.trim().equals("chs")) {  s_s2lngstr = "Chinese" ; } 
			else if (sysf.s2Language.trim().equals("jpn")) { s_s2lngstr = "Japanese"; } 
			else if (sysf.s2Language.trim().equals("eng")) { s_s2lngstr = "English"; } 
			else { s_s2lngstr = "Japanese"; }	
			
			s_1ssel    = "normal" ;
			s_1shighs  = "high" ;
			s_1sslows  = "slow" ;
			
		} 
		else  {
			if (sysf.s1Language.trim().equals("cht") || sysf.s1Language.trim().equals("chs")) {  s_s1lngstr = "Chinese" ; } 
			else if (sysf.s1Language.trim().equals("jpn")) { s_s1lngstr = "Japanese"; } 
			else if (sysf.s1Language.trim().equals("eng")) { s_s1lngstr = "English"; } 
			
			if (sysf.s2Language.trim().equals("cht") || sysf.s2Language.trim().equals("chs")) {  s_s2lngstr = "Chinese" ; } 
			else if (sysf.s2Language.trim().equals("jpn")) { s_s2lngstr = "Japanese"; } 
			else if (sysf.s2Language.trim().equals("eng")) { s_s2lngstr = "English"; } 
			else { s_s2lngstr = "Japanese"; }	
			
			s_1ssel    = "normal" ;
			s_1shighs  = "high" ;
			s_1sslows  = "slow" ;
			
		}
		
		setContentView(R.layout.activity_sys);
		// Relies on MainActivity having set its static activity field before this screen opens;
		// the next line dereferences it.
		Maincntx = MainActivity.activity; 
	    android_id = Settings.Secure.getString(Maincntx.getContentResolver(), Settings.Secure.ANDROID_ID); 		

		// Spinner element
		 s1Speed = (Spinner) findViewById(R.id.spinner1Speed);
		// Spinner Drop down elements
		List<SpinnerData> categoriesSpn1Speed = new ArrayList<SpinnerData>();
		// Each item pairs a stored code with a label. Save writes getValue of the selection and
		// onCreate restores with getIndex on getValue, so whatever getValue returns is what
		// round-trips through the table.
		categoriesSpn1Speed.add(new SpinnerData("1",s_1ssel));
		categoriesSpn1Speed.add(new SpinnerData("2",s_1shighs));
		categoriesSpn1Speed.add(new SpinnerData("0",s_1sslows));
		// Creating adapter for spinner
		ArrayAdapter<SpinnerData> dataAdapter = new ArrayAdapter<SpinnerData>(this,
				android.R.layout.simple_spinner_item, categoriesSpn1Speed);
		// Drop down layout style - list view with radio button
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// attaching data adapter to spinner
		s1Speed.setAdapter(dataAdapter);

		 s2Speed = (Spinner) findViewById(R.id.spinner2Speed);
		// Spinner Drop down elements
		List<SpinnerData> categoriesSpn2Speed = new ArrayList<SpinnerData>();
		categoriesSpn2Speed.add(new SpinnerData("1",s_1ssel));
		categoriesSpn2Speed.add(new SpinnerData("2",s_1shighs));
		categoriesSpn2Speed.add(new SpinnerData("0",s_1sslows));
		// Creating adapter for spinner
		ArrayAdapter<SpinnerData> dataAdapter2 = new ArrayAdapter<SpinnerData>(this,
				android.R.layout.simple_spinner_item, categoriesSpn2Speed);
		// Drop down layout style - list view with radio button
		dataAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// attaching data adapter to spinner
		s2Speed.setAdapter(dataAdapter2);
		
		s1Times = (Spinner) findViewById(R.id.spinner1Times);
		List<SpinnerData> categoriesTms = new ArrayList<SpinnerData>();
		// A stored times value not in this list, such as "7", matches nothing in getIndex and the
		// spinner shows position 0.
		categoriesTms.add(new SpinnerData("1","1"));
		categoriesTms.add(new SpinnerData("2","2"));
		categoriesTms.add(new SpinnerData("3","3"));
		categoriesTms.add(new SpinnerData("5","5"));
		categoriesTms.add(new SpinnerData("10","10"));
		categoriesTms.add(new SpinnerData("20","20"));
		categoriesTms.add(new SpinnerData("50","50"));
		ArrayAdapter<SpinnerData> dataAdapterTim = new ArrayAdapter<SpinnerData>(this,
				android.R.layout.simple_spinner_item, categoriesTms);
		dataAdapterTim
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s1Times.setAdapter(dataAdapterTim);

		s2Times = (Spinner) findViewById(R.id.spinner2Times);
		List<SpinnerData> categoriesTms2 = new ArrayList<SpinnerData>();
		categoriesTms2.add(new SpinnerData("1","1"));
		categoriesTms2.add(new SpinnerData("2","2"));
		categoriesTms2.add(new SpinnerData("3","3"));
		categoriesTms2.add(new SpinnerData("5","5"));
		categoriesTms2.add(new SpinnerData("10","10"));
		categoriesTms2.add(new SpinnerData("20","20"));
		categoriesTms2.add(new SpinnerData("50","50"));
		ArrayAdapter<SpinnerData> dataAdapterTim2 = new ArrayAdapter<SpinnerData>(this,
				android.R.layout.simple_spinner_item, categoriesTms2);
		dataAdapterTim2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s2Times.setAdapter(dataAdapterTim2);
		
		
		sParaTimes = (Spinner) findViewById(R.id.spinnersParaTimes);
		List<SpinnerData> categoriesTms3 = new ArrayList<SpinnerData>();
		categoriesTms3.add(new SpinnerData("10","10"));
		categoriesTms3.add(new SpinnerData("20","20"));
		categoriesTms3.add(new SpinnerData("50","50"));
		categoriesTms3.add(new SpinnerData("100","100"));
		categoriesTms3.add(new SpinnerData("300","300"));
		ArrayAdapter<SpinnerData> dataAdapterTim3 = new ArrayAdapter<SpinnerData>(this,
				android.R.layout.simple_spinner_item, categoriesTms3);
		dataAdapterTim3
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sParaTimes.setAdapter(dataAdapterTim3);
		
		// voice search language
		sVoiceLng = (Spinner) findViewById(R.id.voiceSrh);
		List<SpinnerData> categoriesVoice = new ArrayList<SpinnerData>();
		// Only six ordered language pairs get entries, first language first. Any other pair, for
		// example s1 "jpn" with s2 "eng", leaves the list empty, so the spinner has no selection.
		if ( ("eng".equals(sysf.s1Language)) && ("jpn".equals(sysf.s2Language)) )  
			{ 
				categoriesVoice.add(new SpinnerData("en-US",s_s1lngstr));
				categoriesVoice.add(new SpinnerData("ja-JP",s_s2lngstr));}
		else if ( ("eng".equals(sysf.s1Language)) && ("cht".equals(sysf.s2Language)) )  
			{ 
				categoriesVoice.add(new SpinnerData("en-US",s_s1lngstr));
				categoriesVoice.add(new SpinnerData("zh-TW",s_s2lngstr));}
		else if ( ("eng".equals(sysf.s1Language)) && ("chs".equals(sysf.s2Language)) ) 
			{ 
				categoriesVoice.add(new SpinnerData("en-US",s_s1lngstr));
				categoriesVoice.add(new SpinnerData("zh-CN",s_s2lngstr));}
		else if ( ("cht".equals(sysf.s1Language)) &&  ( "eng".equals(sysf.s2Language) ) ) 
			{ 
				categoriesVoice.add(new SpinnerData("zh-TW",s_s1lngstr));
				categoriesVoice.add(new SpinnerData("en-US",s_s2lngstr));}
		else if ( ("cht".equals(sysf.s1Language)) &&  ( "jpn".equals(sysf.s2Language) ) )  
			{ 
				categoriesVoice.add(new SpinnerData("zh-TW",s_s1lngstr));
				categoriesVoice.add(new SpinnerData("ja-JP",s_s2lngstr));}
		else if ( ("chs".equals(sysf.s1Language)) &&  ( "jpn".equals(sysf.s2Language) ) ) 
			{ 
				categoriesVoice.add(new SpinnerData("zh-CN",s_s1lngstr));
				categoriesVoice.add(new SpinnerData("ja-JP",s_s2lngstr));}	
		
		ArrayAdapter<SpinnerData> dataAdapterVoice = new ArrayAdapter<SpinnerData>(this,
				android.R.layout.simple_spinner_item, categoriesVoice);
		dataAdapterVoice
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sVoiceLng.setAdapter(dataAdapterVoice);
		
		// traditional / simplified Chinese
		sChtOrChs = (Spinner) findViewById(R.id.ChnChange);
		List<SpinnerData> categoriesChCh = new ArrayList<SpinnerData>();
		// The current script is listed first, so position 0, which getIndex falls back to, is the
		// stored choice. An unknown value lists cht first.
		if ("cht".equals(sysf.ChtOrChs))
		{
			categoriesChCh.add(new SpinnerData("cht","\ufffdc\ufffd\ufffd"));
			categoriesChCh.add(new SpinnerData("chs","\u00b2\ufffd\ufffd"));
		}
		else if ("chs".equals(sysf.ChtOrChs))
		{
			categoriesChCh.add(new SpinnerData("chs","\u00b2\ufffd\ufffd"));
			categoriesChCh.add(new SpinnerData("cht","\ufffdc\ufffd\ufffd"));
		}
		else {
			categoriesChCh.add(new SpinnerData("cht","\ufffdc\ufffd\ufffd"));
			categoriesChCh.add(new SpinnerData("chs","\u00b2\ufffd\ufffd"));
		}
		
		ArrayAdapter<SpinnerData> dataAdapterChCh = new ArrayAdapter<SpinnerData>(this,
				android.R.layout.simple_spinner_item, categoriesChCh);
		dataAdapterChCh
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sChtOrChs.setAdapter(dataAdapterChCh);
		
		
		
		try{
			// The path is the files directory's string followed directly by sdPath and DbName; no
			// separator is added here.
			db = Maincntx.openOrCreateDatabase(Maincntx.getFilesDir() + sysf.sdPath +  sysf.DbName  , Context.MODE_PRIVATE, null);
			String sql =" select userID,s1speed,s2speed,s1times,s2times,sParaTimes,VoiceLng,ChtOrChs,LastVer,NewVer" +
						" from  LG_SysF " ;
			Cursor  cur2 = db.rawQuery(sql, null);
			// With no row yet, only userID is written, and every spinner stays at position 0
			// because no selection is restored.
			if (cur2.getCount()==0)  {
				sql = " INSERT INTO LG_SysF (userID) VALUES ( ? )";
				db.execSQL(sql, new Object[] { String.valueOf(android_id) });
			}
			else 
			while (cur2.moveToNext()) 
			{
				// If the table holds several rows, each row overwrites the selections, so the last
				// row read wins. A NULL column makes toString throw, which jumps to the catch and
				// leaves later spinners at their defaults.
				userID = cur2.getString(0).toString();
				s1Speed.setSelection(getIndex(s1Speed,cur2.getString(1).toString()));
				s2Speed.setSelection(getIndex(s2Speed,cur2.getString(2).toString()));
				s1Times.setSelection(getIndex(s1Times,cur2.getString(3).toString()));
				s2Times.setSelection(getIndex(s2Times,cur2.getString(4).toString()));
				sParaTimes.setSelection(getIndex(sParaTimes,cur2.getString(5).toString()));
				sVoiceLng.setSelection(getIndex(sVoiceLng,cur2.getString(6).toString()));
				sChtOrChs.setSelection(getIndex(sChtOrChs,cur2.getString(7).toString()));
			}
			
			cur2.close();
			// The handle is closed here, so the Save handler must open the database again on every
			// click.
			db.close();	
		}
		catch(Exception ex){
			// Any failure in opening, querying or inserting ends up here. The screen still works
			// with default selections.
			Toast.makeText(Maincntx, "init data error: "  + ex.toString(),     Toast.LENGTH_LONG  ).show();		
		 }
		
		// save settings
		Button  update  =  (Button) findViewById(R.id.Save);
		update.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View view) {
			 
				   Toast.makeText(Maincntx, " Update ok! " ,     Toast.LENGTH_SHORT  ).show();
				
		    	  // Reopens the same file that onCreate used, so both read and write the same
		    	  // LG_SysF table.
		    	  db = Maincntx.openOrCreateDatabase(Maincntx.getFilesDir() + sysf.sdPath +  sysf.DbName  , Context.MODE_PRIVATE, null);
		    		 //select user data
					String sql =" select userID from  LG_SysF " ;
					Cursor  cur2 = db.rawQuery(sql, null);
					// Stays empty if the table has no rows. As in onCreate, the last row read
					// supplies the id used in the update.
					String userIDupt="";
					while (cur2.moveToNext()) {
						if(cur2.getCount()==0){
							Toast.makeText(Maincntx, "userID error!!! " ,     Toast.LENGTH_LONG  ).show();	
						}
						else
						{	userIDupt = cur2.getString(0).toString(); }
						
					}	
					
					// Updates only when at least one row exists. With an empty table nothing is
					// written, but the connection is still closed below.
					if (cur2.getCount()!=0){
						// Items are stored as SpinnerData, so the cast holds for every spinner
						// filled in onCreate. A pair with no voice list keeps its stored voice language.
						String str1Speed = ((SpinnerData)s1Speed.getSelectedItem()).getValue();
						String str2Speed = ((SpinnerData)s2Speed.getSelectedItem()).getValue();
						String str1Times = ((SpinnerData)s1Times.getSelectedItem()).getValue();
						String str2Times = ((SpinnerData)s2Times.getSelectedItem()).getValue();
						String strParaTimes = ((SpinnerData)sParaTimes.getSelectedItem()).getValue();
						String sVoiceLngStr = sVoiceLng.getSelectedItem() == null ? sysf.VoiceLng : ((SpinnerData)sVoiceLng.getSelectedItem()).getValue();
						String sChtOrChsStr = ((SpinnerData)sChtOrChs.getSelectedItem()).getValue();
						try{
							sql = " update LG_SysF  set s1Speed = ? ";
							sql += " , s2Speed = ? ";
							sql += " , s1Times = ? ";
							sql += " , s2Times = ? ";
							sql += " , sParaTimes = ? ";
							sql += " , VoiceLng = ?";
							sql += " , ChtOrChs = ?";
							sql += " where userID = ?";
							
							// The array order must match the placeholders: six setting columns,
							// then the ChtOrChs value, then userID for the WHERE clause.
							db.execSQL(sql, new Object[] { str1Speed, str2Speed, str1Times, str2Times,
									strParaTimes, sVoiceLngStr, sChtOrChsStr, userIDupt });
							
							Toast.makeText(Maincntx, " Update ok! " ,     Toast.LENGTH_SHORT  ).show();
						}
						catch(Exception ex){
							Toast.makeText(Maincntx, "update data error: "  + ex.toString(),     Toast.LENGTH_LONG  ).show();		
						 }
					 }	
					cur2.close();
					db.close();	
			   }
		});
	}	

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.sys, menu);
		// Returning true lets the inflated sys menu be shown.
		return true;
	}
	
	// position of the item with the given value, 0 if none matches
	 private int getIndex(Spinner spinner, String myString){
	 
	  int index = 0;
	 
	  // Linear scan; the first item whose getValue equals myString wins. For example, stored speed
	  // "0" is the third speed item, so the result is 2. An empty spinner returns 0.
	  for (int i=0;i<spinner.getCount();i++){
	   if (((SpinnerData)spinner.getItemAtPosition(i)).getValue().equals(myString)){
	    index = i;
	    break;
	   }
	  }
	  return index;
	 }

	@Override
	public void onBackPressed() {
	  // back button is ignored on this screen
	  return; 
	}
	 
	
}
