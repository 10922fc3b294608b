/*
 * Settings screen for three stored options: sound effects, how many times to listen, and a display
 * time limit. onCreate reads each stored value through MainX.read_LG_sys and checks the matching
 * radio button. It then attaches a listener to each group that turns the checked button's position
 * into a value, saves it with MainX.update_LG_sys and shows a toast. The exit button is the only
 * way back to MainActivity, since the back key is swallowed.
 */
package com.lornelio.justlikegredic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class setup extends Activity {
	ImageButton ImgExitButton;
	Activity activity;
	Context Maincntx = null;
	/**
	 * Used here only to reach read_LG_sys and update_LG_sys; every read and write in this screen
	 * goes through this instance.
	 */
	MainActivity MainX= new MainActivity();  
    RadioGroup radioGroup2m,radioGroup3m,radioGroup4m; 
    /**
     * Shared by all three listeners; each listener overwrites pos with the checked button's index
     * inside its own group.
     */
    int pos,pos1;
    int RadioCount=0;
    
    /**
     * Defaults that onCreate replaces with the stored values before any button is checked.
     */
    String SoundOnOff="0";
    String s2times="1";
    String showIMG="0";
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup);
        ImgExitButton = (ImageButton) findViewById(R.id.imgexit);
        TextView textview1 = (TextView) findViewById(R.id.tv);

        //8. RadioButton 9.從UI得到值
        //--------------8.radioGroup2m 得到前一次的值－－－－－－－－
        radioGroup2m =(RadioGroup)findViewById(R.id.radioGroup2m);
    	RadioButton radioButton21 = (RadioButton) findViewById(R.id.radioButton21);        	        	
    	RadioButton radioButton22 = (RadioButton) findViewById(R.id.radioButton22);
       	// Any stored value other than "0" checks the second button.
       	SoundOnOff=MainX.read_LG_sys("soundonoff");
        if (SoundOnOff.equals("0")){	
        	// These check calls run before the listener is attached below, so restoring the saved
        	// state writes nothing back and shows no toast.
        	radioGroup2m.check(radioButton21.getId());
        } else {
        	radioGroup2m.check(radioButton22.getId());
        }

      //9.從UI得到值 
  	   radioGroup2m.setOnCheckedChangeListener(
  		   new RadioGroup.OnCheckedChangeListener(){
  			  public void onCheckedChanged(RadioGroup arg0, int arg1) {
  				// The index follows the order of the buttons in the layout, not their ids:
  				// choosing the second button gives pos 1 and stores "1". A view that is not a
  				// direct child gives -1, and nothing is saved.
  				pos = radioGroup2m.indexOfChild(findViewById(arg1));
  				if (pos==0) { 
  				  MainX.update_LG_sys("soundonoff","0");	
  				  Toast.makeText(getBaseContext(),"特效開啟!",Toast.LENGTH_SHORT).show();
  				} else if(pos==1) {
    			  MainX.update_LG_sys("soundonoff","1");			
    			  Toast.makeText(getBaseContext(),"特效關閉!",Toast.LENGTH_SHORT).show();
    			};
  			  }
  		   }
  	   );	
  	   
    	//8. RadioButton 9.從UI得到值
        //--------------8.radioGroup3m 得到前一次的值－－－－－－－－
        radioGroup3m =(RadioGroup)findViewById(R.id.radioGroup3m);
    	RadioButton radioButton31 = (RadioButton) findViewById(R.id.radioButton31);        	        	
    	RadioButton radioButton32 = (RadioButton) findViewById(R.id.radioButton32);
    	RadioButton radioButton33 = (RadioButton) findViewById(R.id.radioButton33);
    	RadioButton radioButton34 = (RadioButton) findViewById(R.id.radioButton34);
    	RadioButton radioButton35 = (RadioButton) findViewById(R.id.radioButton35);
        
       	s2times=MainX.read_LG_sys("s2times");
        // A stored value other than 1, 3, 5, 10 or 50 leaves this group with nothing checked.
        if (s2times.equals("1")){	
        	radioGroup3m.check(radioButton31.getId());
        } else if (s2times.equals("3")) {
        	radioGroup3m.check(radioButton32.getId());
        } else if (s2times.equals("5")) {
        	radioGroup3m.check(radioButton33.getId());
        } else if (s2times.equals("10")) {
        	radioGroup3m.check(radioButton34.getId());
        } else if (s2times.equals("50")) {
        	radioGroup3m.check(radioButton35.getId());
        };
        
      //9.從UI得到值 
  	   radioGroup3m.setOnCheckedChangeListener(
  		   new RadioGroup.OnCheckedChangeListener(){
  			  public void onCheckedChanged(RadioGroup arg0, int arg1) {
  				// Positions 0 to 4 map to "1", "3", "5", "10" and "50", the same pairs used when
  				// restoring above. The two separate if chains never both match, because pos holds
  				// one value.
  				pos = radioGroup3m.indexOfChild(findViewById(arg1));
  				if (pos==0) {
  					MainX.update_LG_sys("s2times","1");
    			 	Toast.makeText(getBaseContext(),"聆聽1次!",Toast.LENGTH_SHORT).show();
  				} else if(pos==1) {
   					MainX.update_LG_sys("s2times","3");
    			  Toast.makeText(getBaseContext(),"聆聽3次!",Toast.LENGTH_SHORT).show();
    			};
    			if (pos==2) {
    				MainX.update_LG_sys("s2times","5");
      			  Toast.makeText(getBaseContext(),"聆聽5次!",Toast.LENGTH_SHORT).show();
    			}else if(pos==3) {
   					MainX.update_LG_sys("s2times","10");
   					Toast.makeText(getBaseContext(),"聆聽10次!",Toast.LENGTH_SHORT).show();
   				}else if(pos==4) {
  					MainX.update_LG_sys("s2times","50");
  					Toast.makeText(getBaseContext(),"聆聽50次!",Toast.LENGTH_SHORT).show();
  				};   					
  			  }
  		   }
  	   );			
  	   
   	//8. RadioButton 9.從UI得到值
     //--------------8.radioGroup4m 得到前一次的值－－－－－－－－
     radioGroup4m =(RadioGroup)findViewById(R.id.radioGroup4m);
 	RadioButton radioButton41 = (RadioButton) findViewById(R.id.radioButton41);        	        	
 	RadioButton radioButton42 = (RadioButton) findViewById(R.id.radioButton42);
	RadioButton radioButton43 = (RadioButton) findViewById(R.id.radioButton43);
    	// Only "0", "5" and "10" are recognised; the listener below writes back the same three
    	// values for positions 0, 1 and 2.
    	showIMG=MainX.read_LG_sys("showIMG");
     if (showIMG.equals("0")){	
     	radioGroup4m.check(radioButton41.getId());
     } else if(showIMG.equals("5")) {
     	radioGroup4m.check(radioButton42.getId());
     } else if(showIMG.equals("10")) {
     	radioGroup4m.check(radioButton43.getId());
     };

   //9.從UI得到值 
	   radioGroup4m.setOnCheckedChangeListener(
		   new RadioGroup.OnCheckedChangeListener(){
			  public void onCheckedChanged(RadioGroup arg0, int arg1) {
				pos = radioGroup4m.indexOfChild(findViewById(arg1));
				if (pos==0) {
					MainX.update_LG_sys("showIMG","0");
			 	Toast.makeText(getBaseContext(),"不限時!",Toast.LENGTH_SHORT).show();
				} else if(pos==1) {
					MainX.update_LG_sys("showIMG","5");
					Toast.makeText(getBaseContext(),"限時5秒!",Toast.LENGTH_SHORT).show();
				}else if(pos==2) {
				MainX.update_LG_sys("showIMG","10");
				Toast.makeText(getBaseContext(),"限時10秒!",Toast.LENGTH_SHORT).show();
				};  					
			  }
		   }
	   );	

    //----------------離開設定====================
		 ImgExitButton.setOnClickListener(new View.OnClickListener() {           	        		
		        public void onClick(View v) {   
		          // finish() only marks this activity to close; the rest of onClick still runs, so
		          // a fresh MainActivity is started before the screen goes away.
		          finish();
		          Intent intent=new Intent(setup.this,MainActivity.class); //前往MainActivity
		          startActivity(intent);
		       	  finish();		          
		        }      
		});     		     
 			   		   
    }    
  	
	/**
	 * Leaving out the super call is what keeps the back key from closing this screen.
	 */
	@Override
	public void onBackPressed() {
		// 返回鍵不做任何事，只能用離開按鈕返回
	}
	 	
}
