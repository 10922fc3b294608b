/*
 * Activity that shows the n1ton5 layout and, when started with a string extra "N_WHAT", stores it
 * and shows it in a long toast.
 */
package com.lornelio.justlikegredic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

public class n1ton5 extends Activity {
	Context Maincntx= null;
	MainActivity MainX2 = new MainActivity();
	String N_WHAT ;
	Activity activity;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.n1ton5);
		
	    Bundle extras = getIntent().getExtras();
	    if (extras != null) {
	    	N_WHAT = extras.getString("N_WHAT");
	    	// No toast appears without extras or without this key.
	    	if (N_WHAT != null) 
	    	{ Toast.makeText(getBaseContext(), "N_WHAT:" + N_WHAT,
	    		        Toast.LENGTH_LONG).show();
	    	}
	    }		
	}
}
