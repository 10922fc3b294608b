/*
 * Shows each installed text-to-speech engine as a disabled radio button, checking the engine whose
 * package name appears in the default engine string and saving that name to the settings database.
 * Below the list it places an image button that opens the system TTS settings. onCreate locks the
 * orientation, initialises a TTSManager with MainActivity.activity, builds the radio group through
 * ReloadRadioButton, and then positions the group and the button. The activity finishes whenever
 * it stops.
 */
package com.lornelio.justlikegredic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.List;

public class SubttsEngineActivity extends Activity  {

    TTSManager ttsManager = null;
    ImageButton settingsButton  ;
    int RadioCount = 0 ;
    RelativeLayout rl ;
    RadioGroup rg ;
    /**
     * When the selection changes, pos and pos1 both receive the index of the checked button within
     * the group.
     */
    int pos,pos1   ;
    Context Maincntx;
    int REQUEST_CODE = 0 ;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtts_engine);
        System.out.println("SubttsEngineActivity777777777777777777777777");
        lockOrientation( true);
        // The TTS manager and the database update both use this context, so MainActivity.activity
        // must already be set.
        Maincntx = MainActivity.activity;

         ttsManager = new TTSManager();
        ttsManager.init(Maincntx);

        // Must run before the layout code below, because it creates rg, finds rl and sets
        // RadioCount, which positions the settings button.
        ReloadRadioButton();

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Fixed pixel offsets place the group 120 px from the left and 230 px from the top of rl.
        params2.leftMargin = 120  ;
        params2.topMargin = 230  ;
        rg.setLayoutParams(params2);
        rl.addView(rg);




        rg.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener()  {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)  {
                pos = rg.indexOfChild(findViewById(checkedId));
                pos1 = rg.indexOfChild(findViewById(rg.getCheckedRadioButtonId()));
                for (int i = 0; i < RadioCount ; ++i){

                    if( i == pos ){
                                       break ;
                    }
                }
            }
        }  );



        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize( outSize) ;
        int x = outSize.x;
        int y = outSize.y;
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        settingsButton   = new ImageButton(this);
        settingsButton.setBackgroundResource(R.drawable.update);
        settingsButton.setId(0) ;
        params3.width = 250 ;
        params3.height = 210 ;
        // Centres the button on the shorter screen side; for example, a 1080x1920 portrait screen
        // gives 1080/2 - 250/2 = 540 - 125 = 415 px.
        if ( y > x  ) {
            params3.leftMargin = x  / 2 - params3.width / 2 ;
        }  else {   params3.leftMargin =  y  / 2 - params3.width / 2;      }



        // Places the button below the radio group, allowing 130 px per engine; with 3 engines the
        // top margin is 230 + 3*130 = 620 px.
        params3.topMargin = params2.topMargin  + RadioCount*130 ;
        settingsButton.setLayoutParams(params3);
        rl.addView(settingsButton );


        // Returning true consumes the touch. The settings screen opens in a new task, once a tap,
        // when the finger is lifted.
        settingsButton.setOnTouchListener(  new View.OnTouchListener(){

            @Override
            public boolean onTouch  (View v, MotionEvent event){
                if (event.getAction() != MotionEvent.ACTION_UP) { return true ; }
                Intent intent  =  new Intent();
                intent . setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true ;
            }

        });
    }






    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because the activity finishes on every stop, the next launch runs onCreate again and
        // reloads the engine list.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.subtts_engine, menu);
        return true;
    }


    public void ReloadRadioButton(){

        // RadioCount is set to the engine count here and also sizes the button array; each
        // button's id is its index in the list.
        List<ResolveInfo> list = ttsManager.getEngines();
        RadioButton[] engineButtons =  new RadioButton[  (RadioCount= list.size()  )];
        rl  = (RelativeLayout) this.findViewById(R.id.rl);
        rg = new RadioGroup(this); //创建RadioGroup
        rg.setOrientation(RadioGroup.VERTICAL);//垂直排列
        int   i = 0;

        for (ResolveInfo engine : list) {
            engineButtons[i] = new RadioButton(this);
            engineButtons[i].setText(engine.activityInfo.applicationInfo.packageName  );
            engineButtons[i].setId(i);


            // Matching is a case-insensitive substring test of the package name within the default
            // engine string. Each match is checked and saved, so with several matches the last
            // one's name remains in the database.
            if ( ttsManager.getDefaultTTS().toLowerCase().contains( engine.activityInfo.applicationInfo.packageName.toLowerCase()  )) {
                engineButtons[i].setChecked(true) ;
                update_ttsEngineName(engine.activityInfo.applicationInfo.packageName);
            }
            rg.addView(engineButtons[i]); //往RadioGroup里面添加一个RadioButton
            i++ ;
        }
        // All buttons are disabled, so the list only displays the engines; changing the engine is
        // left to the system settings opened by settingsButton.
        for ( int y = 0 ; y  < rg.getChildCount() ; y++)
        { rg.getChildAt(y).setEnabled(false); }

    }

    public void update_ttsEngineName  (String vn_Engine_Name) {
        sysF sysFInfo =     new sysF() ;
        SQLiteDatabase db = null;
        try {
            // The database path is the app's files directory followed by sysF's sdPath and DbName.
            // Any failure shows a long toast, and the database is closed in finally.
            db = Maincntx.openOrCreateDatabase(Maincntx.getFilesDir() + sysFInfo.sdPath + sysFInfo.DbName, Context.MODE_PRIVATE, null);
            String  update_ttsEngine =
                      " update LG_sysF   set ttsEngine = ?  ";
            // The statement has no WHERE clause, so it sets ttsEngine on every row of LG_sysF.
            db.execSQL(update_ttsEngine, new Object[]{vn_Engine_Name});
           }
        catch (Exception e) { Toast.makeText(Maincntx, "update data error: " + e.toString(), Toast.LENGTH_LONG).show(); }
        finally {  if (db != null) { db.close(); }   }

    }



    /**
     * Pins the screen to its current orientation when lock is true and releases it when lock is
     * false. An orientation that is neither landscape nor portrait leaves the request unchanged,
     * and any exception is ignored.
     */
    public void  lockOrientation(boolean lock) {
        try     {
            if (lock) {
                int curOri = getResources().getConfiguration().orientation;
                if (curOri == getResources().getConfiguration().ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            } else if (curOri == getResources().getConfiguration().ORIENTATION_PORTRAIT) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
            }
            else  {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED); } // 自動感應
        }
        catch (Exception e)   {
        }
    }






 }
