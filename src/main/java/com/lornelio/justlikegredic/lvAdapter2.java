/*
 * ListView adapter for LvButton2 rows. Each row shows a text line and two buttons for the first-
 * and second-language text, converted between traditional and simplified script according to
 * sysf.ChtOrChs. A button tap reloads the settings and hands the button's text, with that slot's
 * language, speed and repeat count, to this adapter's own TTSManager, which the constructor builds
 * and initializes.
 */
package com.lornelio.justlikegredic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class lvAdapter2 extends BaseAdapter {
	public String userID;
	private LayoutInflater mInflater;
	/**
	 * Static, so every adapter shares it, and constructing a new adapter replaces the list the
	 * older ones read.
	 */
	private static ArrayList<LvButton2> searchArrayList;
    
	TTSManager ttsManager = null;
    ViewHolder holder = null;
    Context Maincntx;	
	MainActivity MainX = new MainActivity();

	int LGisVisiable = 0;
	int VNCount;	 
	 sysF sysf;
  public lvAdapter2(Context context, ArrayList<LvButton2> results) {
    searchArrayList = results;
     mInflater = LayoutInflater.from(context);
     Maincntx = MainActivity.activity;
     // Size snapshot taken at construction; it does not follow later list changes.
     VNCount = results.size();

	 sysf = new sysF();
  
     this.ttsManager = new TTSManager();
     this.ttsManager.init(context); 

     sysf = sysf.getSysF();

  }  

  
 @Override
 public int getCount() {	 
  return searchArrayList.size();
 }

 @Override
 public Object getItem(int position) {
  return searchArrayList.get(position);
 }

 @Override
 public long getItemId(int position) {
  return position;
 }

 @Override
 public View getView(final int position, View convertView, ViewGroup parent) { 
		// 經由LayoutInflater取得lv2.xml裡的View物件
		if (convertView == null) {
			// Inflation and lookups happen only for new views; recycled views return their
			// ViewHolder from the tag.
			convertView = mInflater.inflate(R.layout.lv2, null);
			holder = new ViewHolder();
			holder.rVNT = (TextView) convertView.findViewById(R.id.rVNT_txtView);
			holder.rLG1btn = (Button) convertView.findViewById(R.id.rLG1_btn);
			holder.rLG2btn = (Button) convertView.findViewById(R.id.rLG2_btn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
  
	      // Settings are reloaded on every bind, so a script change shows on the next redraw.
	      sysf = new sysF().getSysF();
 
			

	    	    String strVNT = toTransChtChn(searchArrayList.get(position).getVNT());    	    
	    	    String strLG1 = toTransChtChn(searchArrayList.get(position).getrLGText1());
	    	    String strLG2 = toTransChtChn(searchArrayList.get(position).getrLGText2());	    	 

	    	    // 將物件的內容放到View上呈現
	    	    holder.rVNT.setText(strVNT);
	    	   

	    	 // 將物件的內容放到View上呈現
	    	    holder.rLG1btn.setText(strLG1);    
	    	    holder.rLG2btn.setText(strLG2);
 
	         TextView rVNT = (TextView)convertView.findViewById(R.id.rVNT_txtView);
	    	final Button rLG1 = (Button)convertView.findViewById(R.id.rLG1_btn);
	        final Button rLG2 = (Button)convertView.findViewById(R.id.rLG2_btn);

	        // Reattached on each bind, so a recycled view's buttons act on the current row.
	        // Reading the button text means the converted text is what gets spoken.
	        rLG1.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {

		     	 sysf = new sysF().getSysF();
	        		    String s1Language = sysf.s1Language;
		      
		            String s1 = "";
		            String text = (String)rLG1.getText();

				    String s1speed = sysf.s1speed;
				    int time = sysf.s1times;
		        	try {
		                s1 = text; 
		                // Empty text is replaced by a fixed prompt, which is then spoken.
		                if (s1 == null || "".equals(s1)) {
		                	s1 = "Please give some input."; 
		                }

		        			// Any exception is swallowed, so a failed tap does nothing visible.
		        			ttsManager.initQueue(s1,"1",s1Language,time,s1speed);  
		          
		        	} catch (Exception e) {
		        		
		        	}
	            }
	       } );	
	        
	        rLG2.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {

		     	 sysf = new sysF().getSysF();
	        		    String s2Language = sysf.s2Language;
		      
		            String s2 = "";
		            String text = (String)rLG2.getText();

				    String s2speed = sysf.s2speed;
				    int time = sysf.s2times;
		        	try {
		                s2 = text; 
		                if (s2 == null || "".equals(s2)) {
		                	s2 = "Please give some input."; 
		                }

		        			ttsManager.initQueue(s2,"2",s2Language,time,s2speed);  
		          
		        	} catch (Exception e) {
		        		
		        	}
	            }
	       } );
	    	    


  return convertView;


 }


static class ViewHolder {
	TextView rVNT;
	Button rLG1btn;
	Button rLG2btn;
}



/**
 * "chs" selects changeT_S; any other value, null included, selects changeS_T.
 */
private String toTransChtChn(String inputS) {
    return "chs".equals(sysf.ChtOrChs) ? new Module().changeT_S(inputS) : new Module().changeS_T(inputS);
}

/**
 * Inner class, so each instance needs an enclosing lvAdapter2.
 */
public class Product 
{   
    private int id;
    private String name;   
    private double price;  

    public Product () {}

    public Product (int id, String name, double price)  
    {       
          super();        
         this.id = id;        
         this.name = name;        
         this.price = price;  
    }  

    @Override  
    public String toString() 
    {  
      // Example: id 2, name "Pen", price 1.5 gives "2. Pen [$1.5]".
      return id + ". " + name + " [$"  + price + "]";  
    }
  }
}
