/*
 * Activity that lists stored word records on demand. Each tap of the button flips the sort flag
 * between 0 and 1, fetches records from MainActivity.GetEngRec in that order, and fills the list.
 * Back returns to MainActivity.
 */
package com.lornelio.justlikegredic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

public class lv extends Activity {
	Activity activity;
	ListView mainListView;
	Button btn1,btn2,btn3;
	Context Maincntx= null;
	MainActivity MainX = new MainActivity();
	sysF sysf;
	Context mcontext = null;
	ArrayList<String> wordList = new ArrayList<String>();
	private ArrayAdapter<String> listAdapter;
	int sort;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lv);	
		sort = 0;
		mainListView = (ListView) findViewById(R.id.ListViewgredic); 
		// The list starts empty; rows appear only after the first tap.
		String[] words = new String[] { };
		wordList.addAll(Arrays.asList(words));
		
		// Create ArrayAdapter using the word list.  
		listAdapter = new ArrayAdapter<String>(this, R.layout.lvtextview,wordList);
		
		btn1 = (Button) findViewById(R.id.ButtonL1);
		
		btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { 
            	
				listAdapter.clear();
				wordList = new ArrayList<String>();
	    		// The first tap requests order 1, and each later tap alternates.
	    		if (sort == 0) {
	    			sort = 1;
	    			
	    		} else {
	    			sort = 0;
	    		}
	    		
	    		ArrayList<MainActivity.EngRec> EngRecList = MainX.GetEngRec(sort);
				
				// With no records, a centered toast appears and the list stays cleared.
				if ( EngRecList.size() == 0) {
					ToastCenter("無資料!");
					return;
				};
				

	
	    		for (int CursorCnt=0; CursorCnt <= EngRecList.size()-1; CursorCnt++) {	    					
	    					String DicWord = EngRecList.get(CursorCnt).getWord();
	    					String WordPrpt = EngRecList.get(CursorCnt).getWordPrpt() ;
	    					String WordMeans = EngRecList.get(CursorCnt).getWordMeans() ;
	    					int yy = EngRecList.get(CursorCnt).getY();
	    					int nn = EngRecList.get(CursorCnt).getN() ;
	    					// Example: word "run", prpt "v", means "跑", y 3, n 1 gives "run[v](跑)"
	    					// then "3/1" on a second line. An empty prpt drops the brackets.
	    					if (WordPrpt.equals("")) {
	    						listAdapter.add(DicWord + "(" + WordMeans + ")" + "\n" + yy + "/" + nn);
	    					} else {
	    						listAdapter.add(DicWord + "[" + WordPrpt + "](" + WordMeans + ")" + "\n" + yy + "/" + nn);
	    					}
	    		}
	    		mainListView.setAdapter(listAdapter);
            }
		} );
	}


	/**
	 * CLEAR_TOP reuses an existing MainActivity and removes the activities above it.
	 */
	public void onBackPressed() {			
		finish();
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);		
	}

	protected void setListAdapter() {
		
	};	
	
	/**
	 * Same as a short toast but centered on screen.
	 */
	public void ToastCenter(String msg) {
		Toast toastST = Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT);
	    toastST.setGravity(Gravity.CENTER, 0, 0);
	    toastST.show();
	}
}
