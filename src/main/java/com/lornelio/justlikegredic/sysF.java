/*
 * Holds the app's settings and loads them from the LG_sysF table. getSysF builds a new sysF, opens
 * the database through the context taken from MainActivity.activity, and copies the selected
 * columns into that new object rather than into the one it was called on. Any failure stops the
 * copy part-way, so the returned object mixes stored values with field defaults. The cursor and
 * database are closed in every case.
 */
package com.lornelio.justlikegredic;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

//設定值由 LG_sysF 讀取
public class sysF {
	SetLangUage initLG;
	sysF sysf;
	MainActivity MainX= new MainActivity();
	final double Vers=1.0;
	String s1Language="eng",s2Language="cht";
	final String sdPath =  "/justlikeGREDIC_06/";
	String s1speed="1",s2speed="1";
	int s1times=1,s2times=1,sParaTimes=10;
	String ttsEngine,Position,VoiceLng,ChtOrChs,LocalLanguage;
	int  ID,dataCount;
	float LastVer,NewVer;  
	final String DbName = "WebLanguage.db"; 
	/**
	 * Captured when the object is built; if MainActivity.activity is still null at that point, the
	 * database open in getSysF throws and is caught, and only defaults come back.
	 */
	Context Maincntx=MainActivity.activity; 
	final String DataTlbName1 = "LG_sysF";
	final String DataTlbName2 = "LG_WordGRE";
	String PassDataEdit="",lgvisible="",lgvisible2="";
	String chtjpn="0",chteng="1",engjpn="0",chtkr="0",chtfr="0"
			     ,chtsp="0",chtge="0",chtrus="0",chtita="0";
	String db2path="/justlikeGREDIC__06/",db2name="WebLanguage2.db";
	
 	 public sysF getSysF(){	
	       sysf = new sysF();
	       SQLiteDatabase db = null;
	       Cursor cursor = null;
	       try {
	    	   // The full path is the app files directory followed by sdPath and DbName, for
	    	   // example filesDir/justlikeGREDIC_06/WebLanguage.db.
	    	   db=Maincntx.openOrCreateDatabase(Maincntx.getFilesDir()+sdPath+DbName, Context.MODE_PRIVATE, null);	       
		       String _sql = " select ID,s1language,s2language,s1speed,s2speed,s1times,s2times" +
   		         " ,sParaTimes,ttsEngine,Position,VoiceLng,ChtOrChs,LocalLanguage,LastVer,NewVer,lgvisible,lgvisible2 ";
   		         _sql = _sql + " ,chtjpn,chteng,engjpn,chtkr,chtfr,chtsp,chtge,chtrus, chtita ";
		                 _sql = _sql +  "  From LG_sysF ";
		       // The getString indexes below rely on the column positions in this select: 0 is ID,
		       // 1 is s1language, and so on up to 25 for chtita. Reordering the select needs the
		       // same change below.
		       cursor = db.rawQuery(_sql,null);
			   if (cursor != null ) {
			        if  (cursor.moveToFirst()) {
			            do{
			               	if (cursor.getCount() == 0) {
			               		Toast.makeText(Maincntx, "userID error!!! ", Toast.LENGTH_LONG).show();
			               		continue;
			            	}
			            	//以下逐筆取出DB資料
			            	sysf.s1Language=cursor.getString(1).toString().trim();
			            	sysf.s2Language=cursor.getString(2).toString().trim();
			            	sysf.s1speed=cursor.getString(3).toString().trim();
			            	sysf.s2speed=cursor.getString(4).toString().trim();
			            	// A NULL column makes getString return null and toString throw, and
			            	// non-numeric text makes Integer.valueOf throw. Either way, the catch
			            	// below keeps whatever was copied so far.
			            	sysf.s1times=Integer.valueOf(cursor.getString(5).toString().trim());
			            	sysf.s2times=Integer.valueOf(cursor.getString(6).toString().trim());
			            	sysf.sParaTimes=Integer.valueOf(cursor.getString(7).toString().trim());
			            	sysf.ttsEngine=cursor.getString(8).toString().trim();
			            	sysf.Position=cursor.getString(9).toString().trim();
			            	sysf.VoiceLng=cursor.getString(10).toString().trim();
			            	sysf.ChtOrChs=cursor.getString(11).toString().trim();
			            	sysf.LocalLanguage=cursor.getString(12).toString().trim();
			            	sysf.LastVer=Float.valueOf(cursor.getString(13).toString().trim());
			            	sysf.NewVer=Float.valueOf(cursor.getString(14).toString().trim());
			            	sysf.lgvisible=cursor.getString(15).toString().trim();
			            	sysf.lgvisible2=cursor.getString(16).toString().trim();
			            	sysf.chtjpn=cursor.getString(17).toString().trim();
			            	sysf.chteng=cursor.getString(18).toString().trim();
			            	sysf.engjpn=cursor.getString(19).toString().trim();
			            	sysf.chtkr=cursor.getString(20).toString().trim();
			            	sysf.chtfr=cursor.getString(21).toString().trim();
			            	sysf.chtsp=cursor.getString(22).toString().trim();
			            	sysf.chtge=cursor.getString(23).toString().trim();
			            	sysf.chtrus=cursor.getString(24).toString().trim();
			            	sysf.chtita=cursor.getString(25).toString().trim();
			            } while (cursor.moveToNext());
			        }
			   }
			   
		     } catch (Exception e) {
		    	 // 讀取失敗時沿用預設值
		    } finally {
				if (cursor != null) { cursor.close(); }
				if (db != null) { db.close(); }    					//2 關閉 db
		    }
			// Never null: on failure the partly filled or default object is returned.
			return sysf;
    }
 	
 
}
