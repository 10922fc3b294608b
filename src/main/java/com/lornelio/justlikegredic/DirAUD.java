/*
 * Lets the user manage categories (LGTYPE values) of the LG_WebData_Save SQLite table for each
 * language pair (LGCHOICE), and choose which language pairs are enabled. onCreate wires the views,
 * loads nine enable flags into checkboxes, fills the pair spinner from those flags and then the
 * category spinner from the database. The text in dirlabel is the shared mode state: opADU and the
 * dialog buttons set it, and the save button reads it to choose between inserting a category and
 * renaming one. Spinner selections and the enable flags are stored through MainX.update_LG_sys.
 * Leaving through the exit button or back writes the flags and, if at least one is checked,
 * restarts MainActivity with the current selections.
 */
package com.lornelio.justlikegredic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Widgets and helpers are kept in fields so the anonymous listeners built in onCreate, and the
 * helper methods they call, can all reach the same instances.
 */
public class DirAUD extends Activity {

	Context Maincntx = null;
	MainActivity MainX2 = new MainActivity();
	Context mcontext = null;

	TextView dirlabel, txvlgname;
	ImageButton ImgAddButton, ImgUpdButton, ImgDelButton, ImgSaveButton,ImgExitButton;
	EditText EDITEdit;

	Spinner sLgChice, sLgData;
	CheckBox chklg;
	LinearLayout llchbox;
    Button Button2,Button3;
	/**
	 * Pair and category names passed in by the caller; fields so the delayed runnables in onCreate
	 * can read them after onCreate returns.
	 */
	String Rs1, Rs2;
	/**
	 * Set to this in onCreate; the listeners use it to open the database and to show toasts.
	 */
	Activity activity;
	/**
	 * Replaced with a new sysF before each database open; its sdPath and DbName are appended to
	 * getFilesDir() to form the database file path.
	 */
	sysF sysf;
	/**
	 * Shared by LGTYPECount and BindSpinLGTYPE, each of which opens and closes it within one call.
	 */
	SQLiteDatabase db = null ;
    CheckBox CKchtjpn,CKchteng,CKengjpn,CKchtkr,CKchtfr,CKchtsp,CKchtge,CKchtrus,CKchtita;


	/**
	 * Used here only as a helper to read and write settings through read_LG_sys and update_LG_sys.
	 */
	MainActivity MainX = new MainActivity();

	/**
	 * Starts empty, and opADU treats "" like "ADD", so the screen opens in add mode.
	 */
	String op = "";
	/**
	 * The nine pair labels, in the same order as the flag keys chtjpn through chtita that
	 * BindSpinLGChoice walks.
	 */
	static final String[] lgname = { "\u4e2d\u65e5", "\u4e2d\u82f1", "?\ufffd\ufffd?\ufffd\ufffd", "\u4e2d\ufffd??","\u4e2d\ufffd??","\u4e2d\u897f","\u4e2d\u5fb7","\u4e2d\ufffd??","\u4e2d\u7fa9"};

	/**
	 * Counts onItemSelected calls on the category spinner so that the call caused by binding is
	 * not saved as the user's choice.
	 */
	int sLgDataCheck ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dir);

		activity = this;

		sLgChice = (Spinner) findViewById(R.id.spinnerdirlgchice);
		sLgData = (Spinner) findViewById(R.id.spinnerdirlgdata);
		ImgAddButton = (ImageButton) findViewById(R.id.imgdiradd);
		ImgUpdButton = (ImageButton) findViewById(R.id.imgdirupd);
		ImgDelButton = (ImageButton) findViewById(R.id.imgdirdel);
		ImgSaveButton = (ImageButton) findViewById(R.id.imgdirsave);
        ImgExitButton = (ImageButton) findViewById(R.id.imgexit);
        
		EDITEdit= (EditText) findViewById(R.id.imgdiredit);
		dirlabel= (TextView) findViewById(R.id.dirlabel);
		llchbox = (LinearLayout) findViewById(R.id.llchkbox);
		
		Button2 = (Button) findViewById(R.id.Button02);
		Button3 = (Button) findViewById(R.id.Button03);

        sLgDataCheck = 0;
        
		CKchtjpn = (CheckBox)findViewById(R.id.cbchtjpn);
		CKchteng = (CheckBox)findViewById(R.id.cbchteng);
		CKengjpn = (CheckBox)findViewById(R.id.cbengjpn);
		CKchtkr = (CheckBox)findViewById(R.id.cbchtkr);
		CKchtfr = (CheckBox)findViewById(R.id.cbchtfr);
        CKchtsp = (CheckBox)findViewById(R.id.cbchtsp);
        CKchtge = (CheckBox)findViewById(R.id.cbchtge);
        CKchtrus = (CheckBox)findViewById(R.id.cbchtrus);
        CKchtita = (CheckBox)findViewById(R.id.cbchtita);

        // The checkboxes are filled straight from the stored flags, so on exit they are written
        // back unchanged unless the user toggled them.
        ReadLGToChkBox();
		
		// BindSpinLGTYPE queries by the pair spinner's selected item, so the pair spinner must
		// have its adapter first; after setAdapter a non-empty spinner selects position 0.
		BindSpinLGChoice();
		BindSpinLGTYPE();

		// Sets the add-mode label and shows the editor and save button before any click can reach
		// the save handler.
		opADU(op);

		Bundle mBundle = this.getIntent().getExtras();

		// Extras are optional; without them the selections restored from "lgvisible" and
		// "lgvisible2" stay in place.
		if (mBundle != null) {
			Rs1 = mBundle.getString("idRs1");
			Rs2 = mBundle.getString("idRs2");

			if (Rs1 != null) {

				// Posted with 300 ms, after the 100 ms restores posted by the bind methods, so the
				// caller's pair wins; getIndex falls back to position 0 when the name is not in
				// the list.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						sLgChice.setSelection(getIndex(sLgChice, Rs1));
					}
				}, 300);
			}
			if (Rs2 != null) {

				// Same delay reasoning for the category; a later rebind of the category spinner
				// from the pair listener can still replace this selection.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						sLgData.setSelection(getIndex(sLgData, Rs2));
					}
				}, 300);
			}
		}
		
		// Shows a help dialog titled with TTS text; its only button puts the screen back into add
		// mode.
		Button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(DirAUD.this);
                builder.setTitle("TTS\u8a9e\u97f3\u5f15\ufffd?\ufffd\u8a2d\ufffd???");
                builder.setMessage("" +
                        "1.\u8a2d\ufffd??-\u8a9e\ufffd???\ufffd\u8f38?\ufffd\ufffd-??\ufffd\ufffd?\ufffd\u5230\u8a9e\u97f3-Google??\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\u97f3\u5f15\ufffd??(??\ufffd\ufffd?\ufffd\u81ea\u8cfc\ufffd?\ufffd\u97f3\u5f15\ufffd?\ufffd\ufffd?\ufffdSVOX Classic TTS).\n" +
                        "2.??\ufffd\ufffd?\ufffdGoogle??\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\u97f3\u5f15\ufffd?\ufffd\ufffd?\ufffd\u8a2d\ufffd???-\u5b89\ufffd?\ufffd\ufffd?\ufffd\u97f3?\ufffd\ufffd???-\u9ede\ufffd?\u4e0b\ufffd?\ufffd\ufffd?\ufffd\ufffd?\u6a94\ufffd??,?\ufffd\ufffd?\ufffd\ufffd\u4e0b\ufffd??!");

                builder.setNegativeButton("\u7d50\ufffd??", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restores the exact label text opADU sets for ADD, so a following save
                        // inserts rather than renames.
                        dirlabel.setText("\u985e\u5225\u8a2d\ufffd??-?\ufffd\ufffd\ufffd???");
                        ImgSaveButton.setVisibility(View.VISIBLE);
                        EDITEdit.setVisibility(View.VISIBLE);
                        EDITEdit.setText("");
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
		
		// Shows a numbered information dialog; closing it also returns to add mode with an empty
		// editor.
		Button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(DirAUD.this);
                builder.setTitle("\u4f7f\u7528\u8aaa\ufffd??");
                builder.setMessage(
                        "" + "1.App\u8a2d\ufffd?\ufffd\u70ba\u8a9e\ufffd?\u5c0d\u8a71\u7b46\ufffd??,?\ufffd\ufffd?\ufffd\ufffd\u589e\ufffd?\ufffd\u4fee?\ufffd\ufffd?\ufffd\u522a?\ufffd\ufffd.\u985e\u5225\u4ea6\u53ef?\ufffd\ufffd\u589e\ufffd?\ufffd\u4fee?\ufffd\ufffd?\ufffd\u522a?\ufffd\ufffd.\n" +
                                "2.\u5c0d\u8a71?\ufffd\ufffd??\ufffd\u4e2d?\ufffd\ufffd?\ufffd\u4e2d?\ufffd\ufffd?\ufffd\u82f1?\ufffd\ufffd?\ufffd\u4e2d??\ufffd\ufffd?\ufffd\u4e2d\u6cd5\ufffd?\ufffd\u4e2d\u897f\ufffd?\ufffd\u4e2d\u5fb7\ufffd?\ufffd\u4e2d\u4fc4\ufffd?\ufffd\u4e2d\u7fa9\ufffd?\ufffd\ufffd??.\n" +
                                "3.\u4f9d\u4f7f?\ufffd\ufffd?\ufffd\u8a2d\u5b9a\ufffd?\ufffd\u51fa?\ufffd\ufffd\u5e7e\ufffd??,?\ufffd\ufffd\u4ee5\ufffd?\u7d44\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\u5168?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd.\n" +
                                "4.\u5982\u4e2d?\ufffd\ufffd\u5c0d\u8a71,\u4e2d\ufffd?\ufffd\u53ef\u8f38\u5165\u4ea6\u53ef?\ufffd\ufffdTTS\u8a9e\u97f3\u5f15\ufffd?\ufffd\ufffd?\ufffd\u9ea5??\ufffd\u98a8\u8f38\u5165\u8a9e\u97f3,\u5f15\ufffd?\ufffd\ufffd?\ufffd\u986f\u793a\u4e2d???.\n" +
                                "5.?\ufffd\ufffd\u4ed6\ufffd?\ufffd\ufffd?\u4ea6\ufffd?\ufffd\u662f,??\ufffd\u53ef?\ufffd\ufffdTTS\u5f15\ufffd??.\n" +
                                "6.?\ufffd\ufffd\u986f\u793a\u4e2d\u65e5\u5c0d\u8a71???,??\ufffd\u4e2d??\ufffd\u53ef?\ufffd\ufffd?\ufffd\ufffd,?\ufffd\ufffd??\ufffd\u4ea6?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd.\n" +
                                "7.Google??\ufffdTTS\u5f15\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\u597d,??\ufffd\u7136??\ufffd\ufffd?\ufffd\u7f3a\ufffd???.\u5f15\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\u4f7f?\ufffd\ufffd\u8aaa\ufffd?\ufffd\ufffd?\ufffd\u8cbb\u4e0b\ufffd??.\n" +
                                "8.?\ufffd\ufffd\u8981\u5feb?\ufffd\u65b0\u589e\ufffd?\ufffd\ufffd??,?\ufffd\ufffd?\ufffd\ufffd\u8907\u5236??\ufffd\u8cbc\ufffd???,\u5f88\u597d?\ufffd\ufffd.\n" +
                                "9.?\ufffd\ufffd\u589e\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\u672c?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\u5f71?\ufffd\ufffd.\n" +
                                "10.\u4efb\ufffd?\ufffd\ufffd?\ufffd\u5efa\u8b70\ufffd?\ufffd\u53ef,\u8acb\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd??!\u8b1d\ufffd?\ufffd\u4f7f?\ufffd\ufffd! ");

                builder.setNegativeButton("\u7d50\ufffd??", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dirlabel.setText("\u985e\u5225\u8a2d\ufffd??-?\ufffd\ufffd\ufffd???");
                        ImgSaveButton.setVisibility(View.VISIBLE);
                        EDITEdit.setVisibility(View.VISIBLE);
                        EDITEdit.setText("");
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
		
        
        // Exit writes the enable flags first and leaves only if at least one pair is checked.
        ImgExitButton .setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                CheckExit();
            }
        });

	
		
		ImgAddButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// The label switch is what makes the next save insert a new category.
				opADU("ADD");
				EDITEdit.setText("");
			}
		});

		ImgUpdButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Nothing to edit when the category spinner is empty.
				if (sLgData.getSelectedItem() == null) { return; }
				opADU("UPD");
				
				// Copies the current category name into the editor; save then renames every row of
				// that category to the edited text.
				String sT = ((SpinnerData) sLgData.getSelectedItem()).getValue().toString().trim();
				EDITEdit.setText(sT);
				
			}
		});

		ImgDelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (sLgData.getSelectedItem() == null) { return; }

				// Same label text as opADU's DEL branch; hiding the editor and save button keeps a
				// save from running while the delete dialog is open.
				dirlabel.setText("\u985e\u5225\u8a2d\ufffd??-?\ufffd\ufffd?\ufffd\ufffd");
				EDITEdit.setVisibility(View.GONE);
				ImgSaveButton.setVisibility(View.GONE);
				
				sysf = new sysF();
				String s1LgChice = ((SpinnerData) sLgChice.getSelectedItem()).getValue().toString().trim();
				String s2LgType = ((SpinnerData) sLgData.getSelectedItem()).getValue().toString().trim();

				SQLiteDatabase db = activity
						.openOrCreateDatabase(activity.getFilesDir()
								+ sysf.sdPath + sysf.DbName, Context.MODE_PRIVATE, null)
						;

			 	// Counts only filled rows of this category, those with non-empty LG1 and LG2; the
			 	// blank placeholder row the save handler inserts is not counted.
			 	String SQL = " select * From LG_WebData_Save"
				+" where LGCHOICE = ? and LGTYPE = ?"	
				+" and LG1 <> '' "
				+" and LG2 <> ''   ";  

			 Cursor cursorZ = db.rawQuery(SQL, new String[] { s1LgChice, s2LgType });
			 // The count is taken before the cursor and database are closed, since getCount needs
			 // the open cursor.
			 cursorZ.moveToFirst();
			
			
			int CountLG = cursorZ.getCount();
			cursorZ.close();
			db.close();
			
            AlertDialog.Builder builder = new AlertDialog.Builder(DirAUD.this);
			
			// Two or more filled rows block deletion: the dialog only has a button showing the
			// category and the count, for example 3, and pressing it just restores add mode.
			if(CountLG >= 2){
				
		    	builder.setNegativeButton("\u985e\u5225 "+s2LgType+" ???" + CountLG +"\u7b46\ufffd?\ufffd\ufffd?\ufffd\u522a?\ufffd\ufffd!", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dirlabel.setText("\u985e\u5225\u8a2d\ufffd??-?\ufffd\ufffd\ufffd???");
						ImgSaveButton.setVisibility(View.VISIBLE);
						EDITEdit.setVisibility(View.VISIBLE);
						EDITEdit.setText("");
		                dialog.dismiss();
					}
				});
			
			}else{
				
				// Zero or one filled row: ask for confirmation before deleting the whole category.
				builder.setMessage("\u78ba\ufffd?\ufffd\u522a?\ufffd\ufffd? ??" + s2LgType + "?? \u985e\u5225 ");
				builder.setTitle("?\ufffd\ufffd?\ufffd\ufffd\u8a0a\u606f");

			

				builder.setPositiveButton("\u78ba\ufffd???",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								

								sysf = new sysF();
								// The selections are read again when confirm is pressed, so the
								// values in effect at that moment are used.
								String s1LgChice = ((SpinnerData) sLgChice.getSelectedItem()).getValue().toString().trim();
								String s2LgType = ((SpinnerData) sLgData.getSelectedItem()).getValue().toString().trim();
							
								 // Counts distinct categories of the pair; for example rows in
								 // categories A, A and B give 2.
								 int rsCount =  LGTYPECount(s1LgChice,s2LgType);
								 
							// The last remaining category of a pair is kept, and a toast is shown
							// instead.
							if(rsCount == 1)
							{	
								Toast.makeText(getBaseContext(), " ?\ufffd\ufffd?\ufffd\ufffd\ufffd???\u985e\u5225\u4e0d\u80fd?\ufffd\ufffd?\ufffd\ufffd ! ", Toast.LENGTH_SHORT).show();
							}	else{
								
								SQLiteDatabase db2 = activity.openOrCreateDatabase(activity
										.getFilesDir()
										+ sysf.sdPath + sysf.DbName, Context.MODE_PRIVATE, null);

								// Removes every row of the category for this pair, the placeholder
								// and any single filled row alike.
								String SQL = " delete from LG_WebData_Save "
								+ " where LGCHOICE = ?"
								+ " and LGTYPE = ? ";

								try {
									db2.execSQL(SQL, new Object[] { s1LgChice, s2LgType });
									Toast.makeText(activity, " delete ok ! ",
											Toast.LENGTH_LONG).show();

									EDITEdit.setText("");
								} catch (Exception e) {
									// A failed delete is only printed; the spinner is still
									// rebound below.
									e.printStackTrace();
								} finally {
									db2.close();
								}
							}
								// Runs on both branches, so the category spinner reflects the
								// database and the screen is back in add mode after the dialog.
								BindSpinLGTYPE();
								opADU("ADD");
								EDITEdit.setText("");
								dialog.dismiss();
							}
						});

				// Cancel restores the add-mode label and the editor and save button hidden above.
				builder.setNegativeButton("??\ufffd\ufffd??",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								
								dirlabel.setText("\u985e\u5225\u8a2d\ufffd??-?\ufffd\ufffd\ufffd???");
								ImgSaveButton.setVisibility(View.VISIBLE);
								EDITEdit.setVisibility(View.VISIBLE);
								EDITEdit.setText("");
								dialog.dismiss();
							}
						});
			}
			
				
				
				builder.create().show();
			}
		});

		ImgSaveButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				
				
				// The mode comes from the label text, which must match the strings opADU sets
				// character for character; if the wording changes in one place and not the other,
				// save does nothing.
				String SaveLB = dirlabel.getText().toString().trim();
				
				
				// Add mode: create a new category for the selected pair.
				if(SaveLB.equals("\u985e\u5225\u8a2d\ufffd??-?\ufffd\ufffd\ufffd???"))
				{
									
				if (sLgChice.getSelectedItem() == null) { return; }
				sysf = new sysF();
				String s1LgChice = ((SpinnerData) sLgChice.getSelectedItem()).getValue().toString().trim();
				String s2LgType = EDITEdit.getText().toString().trim();
				
				// Empty or whitespace-only input is refused before the database is opened.
				if(s2LgType.equals(""))
				{
		            Toast.makeText(v.getContext(), " please input ! ", Toast.LENGTH_SHORT).show();
		            return;

				}
	            
	            
				SQLiteDatabase db2 = activity.openOrCreateDatabase(activity
						.getFilesDir()
						+ sysf.sdPath + sysf.DbName, Context.MODE_PRIVATE, null);
				
				 // Checks whether the pair already has this category, so the same name is not
				 // added twice.
				 String SQL2 = " select * From LG_WebData_Save"
					+" where LGCHOICE = ? and LGTYPE = ?"
					+"   ";  

				 Cursor cursor2 = db2.rawQuery(SQL2, new String[] { s1LgChice, s2LgType });
				 cursor2.moveToFirst();
				
				 int rsCount = cursor2.getCount();
				 cursor2.close();
				 
				 // An existing name is silently skipped; the database is still closed and the
				 // spinner rebound below.
				 if(rsCount == 0)
				 {
				
				// The category exists only through this placeholder row, with LG1, LG2 and LGMemo
				// set to empty strings; the pair and name are bound as parameters.
				String SQL = " INSERT INTO LG_WebData_Save"
				+ " (LGCHOICE,LGTYPE,LG1,LG2,LGMemo)"
				+ " VALUES"
				+ " (?"
				+ ",?"
				+ ",'" + "" + "'"
				+ ",'" + "" + "'"
				+ ",'" + "" + "'"
				+ " ) ";	

					try {
						db2.execSQL(SQL, new Object[] { s1LgChice, s2LgType });
						Toast.makeText(v.getContext(), " save ok ! ", Toast.LENGTH_SHORT).show();

						EDITEdit.setText("");
					} catch (Exception e) {
						e.printStackTrace();
			            Toast.makeText(v.getContext(), "error:" + e.toString(), Toast.LENGTH_SHORT).show();
						
					}
				 }
				// Closed after both the insert and the skip path.
				db2.close();
				
				// Rebinding puts the new category in the spinner; the posted restore then
				// reselects the stored "lgvisible2" entry.
				BindSpinLGTYPE();
			}
				else if(SaveLB.equals("\u985e\u5225\u8a2d\ufffd??-\u4fee\u6539"))
						{

							// Rename mode needs a category to rename.
							if (sLgData.getSelectedItem() == null) { return; }
							sysf = new sysF();
							String s1LgChice = ((SpinnerData) sLgChice.getSelectedItem()).getValue().toString().trim();
							String s2LgType = ((SpinnerData) sLgData.getSelectedItem()).getValue().toString().trim();
							// New name from the editor; the old name comes from the spinner.
							String s3LgType = EDITEdit.getText().toString().trim();
							if(s3LgType.equals(""))
							{
								Toast.makeText(v.getContext(), " please input ! ", Toast.LENGTH_SHORT).show();
								return;
							}
			
							SQLiteDatabase db2 = activity.openOrCreateDatabase(activity
									.getFilesDir()
									+ sysf.sdPath + sysf.DbName, Context.MODE_PRIVATE, null);

							// Renames every row of the category for this pair; if the new name
							// already exists, both sets of rows end up in one category.
							String SQL = " UPDATE LG_WebData_Save "
							+" set LGTYPE = ? ";
							SQL = SQL+" where LGCHOICE = ? and LGTYPE = ? ";  


							try {
								// Parameter order follows the placeholders: the new name for SET,
								// then the pair and the old name for WHERE.
								db2.execSQL(SQL, new Object[] { s3LgType, s1LgChice, s2LgType });
								Toast.makeText(v.getContext(), " save ok ! ", Toast.LENGTH_SHORT).show();

								EDITEdit.setText("");
							} catch (Exception e) {
								e.printStackTrace();
					            Toast.makeText(v.getContext(), "error:" + e.toString(), Toast.LENGTH_SHORT).show();
								
							} finally {
								db2.close();
							}
							
							// Rebind so the spinner lists the new name in place of the old one.
							BindSpinLGTYPE();
							
						}
				

			}
		});

		// Fires for the user's picks and for the programmatic setSelection calls; each time it
		// stores "lgvisible" and reloads the categories of that pair.
		sLgChice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				String sT = ((SpinnerData) sLgChice.getSelectedItem()).getValue().toString().trim();
				MainX.update_LG_sys("lgvisible",sT);
				
				BindSpinLGTYPE();
			}

			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});

		sLgData.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				// the first call comes from binding the adapter, not from the user
				sLgDataCheck++;
				
				// From the second call on, the chosen category is stored as "lgvisible2".
				if(sLgDataCheck >1)
				{
					
				String sT = ((SpinnerData) sLgData.getSelectedItem()).getValue().toString().trim();
				
				MainX.update_LG_sys("lgvisible2",sT);
				}
			}

			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
	
		
	}

        @Override
        protected void onDestroy() {
        super.onDestroy();
        }
        
        
        /**
         * finish() here closes the screen whenever it stops being visible, so coming back goes
         * through onCreate again.
         */
        @Override
        protected void onStop() {
        super.onStop();
        finish();
        }

    /**
     * Writes all nine flags before checking them, so an all-unchecked state is stored too, even
     * though leaving is refused.
     */
    @Override
    public void onBackPressed() {
        // Number of checked pairs; leaving needs at least one.
        int sR = 0;
        
        if (CKchtjpn.isChecked()) {
        	sR = sR +1;
        	MainX.update_LG_sys("chtjpn","1");
		} else {
			MainX.update_LG_sys("chtjpn","0");
		}
        
		if (CKchteng.isChecked()) {
			sR = sR +1;
			MainX.update_LG_sys("chteng","1");
		} else {
			MainX.update_LG_sys("chteng","0");
		}
		
		
		if (CKengjpn.isChecked()) {     
			sR = sR +1;
			MainX.update_LG_sys("engjpn","1");
		} else {
			MainX.update_LG_sys("engjpn","0");
		}
		
		if (CKchtkr.isChecked()) {
					sR = sR +1;
					MainX.update_LG_sys("chtkr","1");
		} else {
					MainX.update_LG_sys("chtkr","0");
		}
		
		if (CKchtfr.isChecked()) {
					sR = sR +1;
					MainX.update_LG_sys("chtfr","1");
		} else {
					MainX.update_LG_sys("chtfr","0");
		}		
				
		if (CKchtsp.isChecked()) {
					sR = sR +1;
					MainX.update_LG_sys("chtsp","1");
		} else {
					MainX.update_LG_sys("chtsp","0");
		}
				
				
		if (CKchtge.isChecked()) {
			sR = sR +1;
			MainX.update_LG_sys("chtge","1");
		} else {
			MainX.update_LG_sys("chtge","0");			
		}
		
		if (CKchtrus.isChecked()) {
			sR = sR +1;
			MainX.update_LG_sys("chtrus","1");
		} else {
			MainX.update_LG_sys("chtrus","0");			
		}
		
		if (CKchtita.isChecked()) {
			sR = sR +1;
			MainX.update_LG_sys("chtita","1");
		} else {
			MainX.update_LG_sys("chtita","0");			
		}
		
		// With no pair enabled the pair spinner would be empty, so the user is asked to check one
		// and stays on the screen.
		if (sR == 0) {
							Toast.makeText(getBaseContext(),
								"\u8a9e\ufffd?\u8a2d\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\u81f3\u5c11\ufffd?\ufffd??? !! ", Toast.LENGTH_SHORT)
									.show();
                
    	 	 }
    	else
    	{
        // super.onBackPressed finishes this activity; ExitMustDo then starts MainActivity with the
        // selections.
        super.onBackPressed();
    	
    	  ExitMustDo();
  	 	 
    	 }
    	}

      	/**
      	 * Shows how to get a text-to-speech engine; the text depends on sysf.ChtOrChs, and "jpn"
      	 * or any other value keeps the English title and message.
      	 */
      	public void alertPop() {
            AlertDialog.Builder dialog = new AlertDialog.Builder(DirAUD.this);
            String msgTitle = " How to listen a voice ?";
            String msgNoteFly = "  At google play search text to speech engine ,like SVOX. \n  After buy it ,please click icon to download to install. \nOr other tts Engine..Good Luck and Happy enjoy it.";
            
            // Loads the settings object that holds ChtOrChs before it is compared.
            sysf = new sysF().getSysF();

            if(sysf.ChtOrChs.trim().equals("cht"))
                     {
		         msgTitle = "\u5982\ufffd?\ufffd\u807d?\ufffd\ufffd?\ufffd\ufffd ?";
		         msgNoteFly  = "    \ufffd?????\ufffd\ufffd android ??\ufffd\ufffd?\ufffd\u90fd??\ufffd\u81ea??\ufffd\ufffd?\ufffd\ufffd?? Google??\ufffd\ufffd?\ufffd\ufffd?\ufffd\u97f3\u5f15\ufffd?? (com.google.android.tts) \n,\u4e5f\u53ef\u4ee5\ufffd?\ufffd\u512a\u8cea\ufffd?\ufffd\ufffd?\ufffd\u97f3\u5f15\ufffd?? \n\ufffd???? SVOX(com.svox.classic) \n(?\ufffd\ufffd\u4e0a\u65b9?\ufffd\ufffd???-?\ufffd\ufffd??\ufffd\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\u97f3\u5f15\ufffd??-\u5982\u7121??\ufffd\u8a2d\u5f15\ufffd??,?\ufffd\ufffd?\ufffd\ufffd \ncom.google.android.tts) \n\u795d\u597d??\ufffd\u4e26\u597d\u597d\u4eab\u7528.";
                     }
                 else if(sysf.ChtOrChs.trim().equals("chs"))
                        {
                        msgTitle = "\u5982\ufffd?\ufffd\u542c?\ufffd\ufffd\u58f0\u97f3 ?";    
                        msgNoteFly  = "    \ufffd?????\ufffd\ufffd android ??\ufffd\u673a?\ufffd\ufffd\u4f1a\u81ea?\ufffd\ufffd\u5b89\ufffd?? Google??\ufffd\ufffd?\ufffd\u8bed?\ufffd\ufffd\u5f15\ufffd?? (com.google.android.tts) \n,\u4e5f\u53ef\u4ee5\ufffd?\ufffd\ufffd?\ufffd\u8d28??\ufffd\u8bed?\ufffd\ufffd\u5f15\ufffd?? \n\ufffd???? SVOX(com.svox.classic) \n(?\ufffd\ufffd\u4e0a\u65b9?\ufffd\ufffd\ufffd????-?\ufffd\u62e9??\ufffd\ufffd?\ufffd\u8bed?\ufffd\ufffd\u5f15\ufffd??-\u5982\ufffd?\ufffd\ufffd?\ufffd\u8bbe\u5f15\ufffd??,?\ufffd\ufffd?? \ncom.google.android.tts) \n\u795d\u597d\u8fd0\u5e76\u597d\u597d\u4eab\u7528.";
                         }
                    else if(sysf.ChtOrChs.trim().equals("jpn"))
                          {
                             
                            }
		                             
		         
		         dialog.setTitle(msgTitle);
		         dialog.setMessage(msgNoteFly);
		         
		        // The message is shown again in an EditText whose key listener is removed, so it
		        // cannot be typed into.
		        final EditText input = new EditText(this);
	               
         	    input.setKeyListener(null);
         	    dialog.setView(input);

		         // The handler is empty; AlertDialog dismisses itself when a button is pressed.
		         dialog.setPositiveButton(" Ok ",new DialogInterface.OnClickListener()
                 {
                    public void onClick(DialogInterface di,int i)
                    { 
                                       
                    }
                 });
		         
		         dialog.show(); 
		}  
      	

        
      	/**
      	 * Sets the nine checkboxes from the stored flags; each key is read through read_LG_sys and
      	 * "1" means enabled.
      	 */
      	public void ReadLGToChkBox() {
      		
    		
    					
    		// Same key order as in BindSpinLGChoice and the exit methods.
    		String[] CheckBoxLGName = new String[] {"chtjpn","chteng","engjpn","chtkr","chtfr","chtsp"
    				,"chtge","chtrus","chtita"};
    		
    				// The bound 9 matches the length of CheckBoxLGName; adding a pair needs both
    				// changed.
    				for (int i = 0; i < 9; i++) {
    					String CHKD =   MainX.read_LG_sys(CheckBoxLGName[i].toString().trim());
    					  	

    					// For chtjpn and chteng the box is set in both directions, checked for "1"
    					// and unchecked for anything else.
    					if(CheckBoxLGName[i]=="chtjpn")
    					{
    						if(CHKD.equals("1")){
    							CKchtjpn.setChecked(true);
    						}
    						else{
    							CKchtjpn.setChecked(false);
    						}
    					}
    					if(CheckBoxLGName[i]=="chteng")
    					{
    						if(CHKD.equals("1")){
    							CKchteng.setChecked(true);
    						}
    						else{
    							CKchteng.setChecked(false);
    						}
    					}
    					
    					// For the remaining keys the box is checked when the flag is "1".
    					if(CheckBoxLGName[i]=="engjpn")
    					{
    						if(CHKD.equals("1")){
    						if(CHKD.equals("1")){
    							CKengjpn.setChecked(true);
    						}
    						else{
    							CKengjpn.setChecked(false);
    						}
    					}}
    					
    					
    					if(CheckBoxLGName[i]=="chtkr")
    					{
    						if(CHKD.equals("1")){
    						if(CHKD.equals("1")){
    							CKchtkr.setChecked(true);
    						}
    						else{
    							CKchtkr.setChecked(false);
    						}
    					}
    					}
    					if(CheckBoxLGName[i]=="chtfr")
    					{
    						if(CHKD.equals("1")){
    						if(CHKD.equals("1")){
    							CKchtfr.setChecked(true);
    						}
    						else{
    							CKchtfr.setChecked(false);
    						}
    					}
    					}	
    					
    					if(CheckBoxLGName[i]=="chtsp")
    					{
    						if(CHKD.equals("1")){
    						if(CHKD.equals("1")){
    							CKchtsp.setChecked(true);
    						}
    						else{
    							CKchtsp.setChecked(false);
    						}
    					}
    					}
    					
    					if(CheckBoxLGName[i]=="chtge")
    					{
    						if(CHKD.equals("1")){
    						if(CHKD.equals("1")){
    							CKchtge.setChecked(true);
    						}
    						else{
    							CKchtge.setChecked(false);
    						}
    					}
    					}	
    					
    					if(CheckBoxLGName[i]=="chtrus")
    					{
    						if(CHKD.equals("1")){
    						if(CHKD.equals("1")){
    							CKchtrus.setChecked(true);
    						}
    						else{
    							CKchtrus.setChecked(false);
    						}
    					}
    					}	
    					
    					if(CheckBoxLGName[i]=="chtita")
    					{
    						if(CHKD.equals("1")){
    						if(CHKD.equals("1")){
    							CKchtita.setChecked(true);
    						}
    						else{
    							CKchtita.setChecked(false);
    						}
    					}
    					}	
    				}							
    	}
      	
      	/**
      	 * Exit-button path: same flag writing and at-least-one rule as onBackPressed, then
      	 * ExitMustDo without calling super.
      	 */
      	public void CheckExit() {
      		
       
          // Incremented once for each checked box; for example chtjpn and chtfr checked gives 2.
          int sR = 0;
          if (CKchtjpn.isChecked()) {
              
        	  sR = sR +1;
		  	MainX.update_LG_sys("chtjpn","1");
          

        		  }
  			else {
  			MainX.update_LG_sys("chtjpn","0");
	
  			}

  			if (CKchteng.isChecked()) {
  				sR = sR +1;

  			MainX.update_LG_sys("chteng","1");
  			
  			}
  			else {
  			MainX.update_LG_sys("chteng","0");
  			
  			}
  			
  			if (CKengjpn.isChecked()) {
              
  				sR = sR +1;

  			MainX.update_LG_sys("engjpn","1");


        		  }
  			else {
  			MainX.update_LG_sys("engjpn","0");


  			}
  			
  			if (CKchtkr.isChecked()) {
  				sR = sR +1;

                                      		   
			  	MainX.update_LG_sys("chtkr","1");
			  	

	        		  }
				else {
				MainX.update_LG_sys("chtkr","0");

				
	  			}
  			
  			if (CKchtfr.isChecked()) {
  				sR = sR +1;

			  	MainX.update_LG_sys("chtfr","1");

	        		  }
				else {
				MainX.update_LG_sys("chtfr","0");

				  			}

      			if (CKchtsp.isChecked()) {
      				sR = sR +1;

    			  	MainX.update_LG_sys("chtsp","1");

		        		 }
    			else {
    				MainX.update_LG_sys("chtsp","0");

	  			}
            
      			
      			
      			if (CKchtge.isChecked()) {
      				sR = sR +1;

    			  	MainX.update_LG_sys("chtge","1");


		        	  }else {
    			MainX.update_LG_sys("chtge","0");

		  			}
    	
      			
      			if (CKchtrus.isChecked()) {
      				sR = sR +1;

      				MainX.update_LG_sys("chtrus","1");

		        	  }else {
	      				MainX.update_LG_sys("chtrus","0");

			  			}
      			
      			
      			if (CKchtita.isChecked()) {
      				sR = sR +1;

    				  	MainX.update_LG_sys("chtita","1");

        		  }
    			else {
    				MainX.update_LG_sys("chtita","0");

	  			}
    			

    			
  			// Zero checked pairs: toast and stay, although all nine flags have already been stored
  			// as "0".
  			if (sR == 0) 
  			{
  					  
    			Toast.makeText(getBaseContext(),
  									"\u8a9e\ufffd?\u8a2d\ufffd?\ufffd\ufffd?\ufffd\ufffd?\ufffd\u81f3\u5c11\ufffd?\ufffd??? !! ", Toast.LENGTH_SHORT).show();
  							
  			}
        	else
        	{
              	  
              	   // At least one pair is enabled, so MainActivity is restarted with the current
              	   // selections.
              	   ExitMustDo();
        	}
  	 	 
      	}
      	
      	/**
      	 * The current choice and category go back to MainActivity as "idAUDS1" and "idAUDS2",
      	 * together with "id1" = "refresh"; an empty spinner hands on "".
      	 */
      	public void ExitMustDo() {

            // A null check on each spinner lets this run even when the list is empty.
            String s1LgChice = sLgChice.getSelectedItem() == null ? "" : ((SpinnerData) sLgChice.getSelectedItem()).getValue().toString().trim();
            String s2LgType = sLgData.getSelectedItem() == null ? "" : ((SpinnerData) sLgData.getSelectedItem()).getValue().toString().trim();
            
      	   
          	   Intent intent = new Intent();
          	   intent.setClass(DirAUD.this, MainActivity.class);
          	 // "refresh" is passed as "id1" with the pair and category values.
          	 intent.putExtra("id1","refresh"); 
          	  intent.putExtra("idAUDS1",s1LgChice); 
          	  intent.putExtra("idAUDS2",s2LgType); 
          	   startActivity(intent);
          	   
          	   
          	   // Removes this screen so it does not remain under the new MainActivity.
          	   finish();

      	}

	/**
	 * Linear search comparing each item's toString() to myString, ignoring case; returns the first
	 * match, or 0 when none matches, null included. Example: items X, Y and "y" give 1, "Z" gives
	 * 0.
	 */
	private int getIndex(Spinner spinner, String myString) {
		int index = 0;

		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString()
					.equalsIgnoreCase(myString)) {
				index = i;
				break;
			}
		}
		return index;
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {

	}
	
	/**
	 * Sets the label and button visibility for a mode; the label is what the save handler checks.
	 * ADD and "" share one layout, UPD uses the same buttons with a different label, DEL hides
	 * save and delete, and any other value changes nothing.
	 */
	public void opADU(String op) {

		// ADD hides the add button, since the screen is already in add mode.
		if(op.equals("ADD") || op.equals(""))
		{
			
			dirlabel.setText("\u985e\u5225\u8a2d\ufffd??-?\ufffd\ufffd\ufffd???");
			
			ImgAddButton.setVisibility(View.GONE);
			ImgUpdButton.setVisibility(View.VISIBLE);
			ImgDelButton.setVisibility(View.VISIBLE);
			ImgSaveButton.setVisibility(View.VISIBLE);
	        
			EDITEdit.setVisibility(View.VISIBLE);
			
					
		}
		else if (op.equals("UPD"))
		{
			// Label the save handler treats as rename mode.
			dirlabel.setText("\u985e\u5225\u8a2d\ufffd??-\u4fee\u6539");
			
			ImgAddButton.setVisibility(View.GONE);
			ImgUpdButton.setVisibility(View.VISIBLE);
			ImgDelButton.setVisibility(View.VISIBLE);
			ImgSaveButton.setVisibility(View.VISIBLE);
	        
			EDITEdit.setVisibility(View.VISIBLE);
			
		}else if(op.equals("DEL"))
		{
		
			// Same label text the delete button sets itself.
			dirlabel.setText("\u985e\u5225\u8a2d\ufffd??-?\ufffd\ufffd?\ufffd\ufffd");
			
			ImgAddButton.setVisibility(View.VISIBLE);
			ImgUpdButton.setVisibility(View.VISIBLE);
			ImgDelButton.setVisibility(View.GONE);
			ImgSaveButton.setVisibility(View.GONE);
	        
			EDITEdit.setFocusable(false);
	
		}
	}
	
	/**
	 * Builds the pair spinner from the enabled flags, then restores the stored "lgvisible" pair.
	 */
	public void BindSpinLGChoice() {
		
		sysf = new sysF();
		MainX.read_LG_sys("s1Language").toString().trim();
		MainX.read_LG_sys("s2Language").toString().trim();

		// Spinner Drop down elements
		List<SpinnerData> lables = new ArrayList<SpinnerData>();

		String[] CheckBoxLGName = new String[] {"chtjpn","chteng","engjpn","chtkr","chtfr","chtsp"
				,"chtge","chtrus","chtita"};
		
				// One item per key whose flag is "1", in fixed key order, with label and value the
				// same string; for example chteng and chtsp enabled give two items, in that order.
				for (int i = 0; i < 9; i++) {
					String CHKD =   MainX.read_LG_sys(CheckBoxLGName[i].toString().trim());
					  
					if(CheckBoxLGName[i]=="chtjpn" && CHKD.equals("1") )
					{
						lables.add(new SpinnerData("\u4e2d\u65e5","\u4e2d\u65e5"));
					}
					else if(CheckBoxLGName[i]=="chteng"&& CHKD.equals("1") )
					{
						lables.add(new SpinnerData("\u4e2d\u82f1","\u4e2d\u82f1"));
					}
					
					else if(CheckBoxLGName[i]=="engjpn"&& CHKD.equals("1") )
					{
						lables.add(new SpinnerData("?\ufffd\ufffd?\ufffd\ufffd","?\ufffd\ufffd?\ufffd\ufffd"));
					}
					
					
					else if(CheckBoxLGName[i]=="chtkr"&& CHKD.equals("1") )
					{
						lables.add(new SpinnerData("\u4e2d\ufffd??","\u4e2d\ufffd??"));
					}
					else if(CheckBoxLGName[i]=="chtfr"&& CHKD.equals("1") )
					{
						lables.add(new SpinnerData("\u4e2d\ufffd??","\u4e2d\ufffd??"));
					}	
					
					else if(CheckBoxLGName[i]=="chtsp"&& CHKD.equals("1") )
					{
						lables.add(new SpinnerData("\u4e2d\u897f","\u4e2d\u897f"));
					}
					
					else if(CheckBoxLGName[i]=="chtge"&& CHKD.equals("1") )
					{
						lables.add(new SpinnerData("\u4e2d\u5fb7","\u4e2d\u5fb7"));
					}
					else if(CheckBoxLGName[i]=="chtrus"&& CHKD.equals("1") )
					{
						lables.add(new SpinnerData("\u4e2d\ufffd??","\u4e2d\ufffd??"));
					}
					else if(CheckBoxLGName[i]=="chtita"&& CHKD.equals("1") )
					{
						lables.add(new SpinnerData("\u4e2d\u7fa9","\u4e2d\u7fa9"));
					}
					
				}
		

		// Creating adapter for spinner
		ArrayAdapter dataAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, lables);

		// Drop down layout style - list view with radio button
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching Spin to spinner
		sLgChice.setAdapter(dataAdapter);

		// Posted through a Handler, so it runs after the current onCreate work; setSelection then
		// fires the pair listener, which rebinds the categories.
		final String choice = MainX.read_LG_sys("lgvisible").toString().trim();

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				sLgChice.setSelection(getIndex(sLgChice, choice));
			}
		}, 100);
		
		
	}

	/**
	 * Returns how many distinct categories the pair has, using GROUP BY LGTYPE; the delete dialog
	 * uses it to keep the last one.
	 */
	public int LGTYPECount(String s1LgChice ,String s2LgType) {
		
		int rs = 0;
		sysf = new sysF();
		 // Assigns the shared db field, which is closed again before returning.
		 db = activity.openOrCreateDatabase(activity
				.getFilesDir()
				+ sysf.sdPath + sysf.DbName, Context.MODE_PRIVATE, null)
				;

		String SQL = " SELECT LGTYPE FROM [LG_WebData_Save] "
			+" where LGCHOICE = ? ";  

		SQL = SQL+" group by  LGTYPE";

	    Cursor cursor = db.rawQuery(SQL, new String[] { s1LgChice } );
	    
	    if ( cursor != null ) {
		    
        	// getCount does not depend on the cursor position; it is the number of groups.
        	cursor.moveToFirst();
          
            rs = cursor.getCount();  

        }

        
		
        // 最後要記得關閉資料庫
        cursor.close();
        db.close();
		
		return rs;
		
	}

    /**
     * This refills the category spinner for the selected choice, one item per distinct LGTYPE. With
     * no choice selected it finds none.
     */
    public void BindSpinLGTYPE() {
		// Fresh sysF for the database path, as at every other open.
		sysf = new sysF();
		// Spinner Drop down elements
		List<SpinnerData> lables = new ArrayList<SpinnerData>();

		 db = activity.openOrCreateDatabase(activity
				.getFilesDir()
				+ sysf.sdPath + sysf.DbName, Context.MODE_PRIVATE, null)
				;

		String SQL = " SELECT LGTYPE FROM [LG_WebData_Save] "
			+" where LGCHOICE = ? ";  

		SQL = SQL+" group by  LGTYPE";

	    // "" is bound when the pair spinner has no item.
	    Cursor cursor = db.rawQuery(SQL, new String[] { sLgChice.getSelectedItem() == null ? "" : ((SpinnerData) sLgChice.getSelectedItem()).getValue().toString().trim() } );
	    
	     // Only a toast; the empty list still replaces the old adapter, so the spinner is cleared.
	     if (cursor.getCount() == 0) {
	                Toast.makeText(activity, "no data 1", Toast.LENGTH_SHORT).show();
	     }
		    
		    // A new cursor sits before the first row, so moveToNext visits every row from the
		    // first.
		    while (cursor.moveToNext()) {
            	String val2 = cursor.getString(0).toString();
             	lables.add(new SpinnerData(val2,val2));
    	        
             
            }
		
		// Creating adapter for spinner
		ArrayAdapter dataAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, lables);
		
		// Drop down layout style - list view with radio button
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		sLgData.setAdapter(dataAdapter);
		
		// Closed only after the list has been copied into lables, so the adapter does not depend
		// on the cursor.
		cursor.close();
		db.close();
		
		// The stored category is reselected after binding; getIndex gives position 0 if it no
		// longer exists, for example after a rename or delete.
		final String choice = MainX.read_LG_sys("lgvisible2").toString().trim();

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				sLgData.setSelection(getIndex(sLgData, choice));
			}
		}, 100);
		
	}
	
}
