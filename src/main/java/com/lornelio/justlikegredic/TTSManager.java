/*
 * Drives Android text-to-speech through three engines: mTts1 speaks the first study language,
 * mTts2 the second, and tts serves default-engine queries and a fixed greeting. init(Context) must
 * run before any other method, because it stores the context and builds all three engines. They
 * share one init listener, which applies each slot's locale from the stored language codes and
 * marks both slots loaded. initQueue and initQueue2 then pick an engine by language code, set a
 * speech rate from a speed string, and queue the text a given number of times. toastCount persists
 * across calls, so install hints are shown at most three times.
 */
package com.lornelio.justlikegredic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TTSManager {
 
	/**
	 * Running count of failed speak attempts; a toast appears only while it is 3 or less, but the
	 * count keeps rising after that.
	 */
	int toastCount ;
	protected static final String TAG = null;
	sysF sysf;
	SetLangUage languages;
	/**
	 * Reset to true at the start of every initQueue call; the probe's init callback sets it to
	 * false on ERROR.
	 */
	Boolean buttonlistenISEnable ;
	private TextToSpeech mTts1 = null;
	private TextToSpeech mTts2 = null;
	private TextToSpeech tts = null;
	Context ttsManagerContext;

	private boolean isLoaded1 = false;
	private boolean isLoaded2 = false;    
	/**
	 * One flag for all engines, since they share the listener, so at most one rebuild happens in
	 * this object's lifetime.
	 */
	private boolean isRetried = false;
	MainActivity MainX = new MainActivity(); 

	/**
	 * True if anything, file or directory, exists at path.
	 */
	public boolean  checkDataBase(String path) //檔案路徑
	{
    	return (new File(path)).exists();
	}


    String getS1() {
    	return languages.SetS1Lg();
    }
    
    String getS2() {
    	return languages.SetS2Lg();
    }
	/**
	 * All three engines register this listener, so it runs once per engine. Each success reapplies
	 * both locales and sets both loaded flags, even when the success came from tts.
	 */
	TextToSpeech.OnInitListener onInitListener = new TextToSpeech.OnInitListener() {

	  public void onInit(int status) {

	   sysf = MainX.Setup();
	   
	   if (status == TextToSpeech.SUCCESS) {
		   setLanguageType(1);
		   setLanguageType(2);
		   
		   isLoaded1 = true;
		   isLoaded2 = true;
	   } else if (!isRetried) {
		   // the two engines are released (a first one failing within its constructor is still
		   // unset) and made again once, on the context that init was given
		   isRetried = true;
		   if (mTts1 != null) { mTts1.shutdown(); }
		   if (mTts2 != null) { mTts2.shutdown(); }
		   mTts1 = new TextToSpeech(ttsManagerContext, onInitListener);
		   
		   mTts2 = new TextToSpeech(ttsManagerContext, onInitListener);
		   Log.e("error", "Initialization English Speek Failed!");   
	   }

	  }

	 };
	 
	 public void init(View.OnClickListener onClickListener) {
	  
	 }

	 /**
	  * Stores the context used later for toasts, package queries and rebuilds. Any exception here
	  * is swallowed, so engines after a failing constructor stay null.
	  */
	 public void init(Context context) {
		 try {
		  this.ttsManagerContext = context;
		  sysf = MainX.Setup();
		   mTts1 = new TextToSpeech(context, onInitListener);
		   
		   mTts2 = new TextToSpeech(context, onInitListener);
		   
		   tts = new TextToSpeech(context, onInitListener);
		   // Each engine gets its own ttsUtteranceListener instance.
		   tts.setOnUtteranceProgressListener(new ttsUtteranceListener());
	       mTts1.setOnUtteranceProgressListener(new ttsUtteranceListener());
	       mTts2.setOnUtteranceProgressListener(new ttsUtteranceListener());
	       
		 } catch (Exception e) {
	 }
	 }
	 public String getDefaultTTS() {
		  return tts.getDefaultEngine();
		 }
	 
	/**
	 * Maps the stored code for slot 1 or 2 to a locale and returns setLanguage's result. An
	 * unknown code or slot returns 0, the same value TextToSpeech uses for LANG_AVAILABLE.
	 * Example: "sp" gives Locale("spa","MEX") on mTts1 for slot 1.
	 */
	public int setLanguageType(int languageType) {
		// trim lets a stored value such as "eng " still match.
		String s1Language = MainX.read_LG_sys("s1language").toString().trim();
		String s2Language = MainX.read_LG_sys("s2language").toString().trim();		
		int result = 0;		
		if (languageType == 1) {
			if (s1Language.equals("eng")) { 
				result = mTts1.setLanguage(Locale.US);	
			} else if (s1Language.equals("jpn")) {
				result = mTts1.setLanguage(Locale.JAPAN);		
			} else if (s1Language.equals("cht")) {
				result = mTts1.setLanguage(Locale.CHINA);	
			} else if (s1Language.equals("kr")) {
				result = mTts1.setLanguage(Locale.KOREA);		
			} else if (s1Language.equals("fr")) {
				result = mTts1.setLanguage(Locale.FRANCE);		
			} else if (s1Language.equals("sp")) {
				final Locale local = new Locale("spa","MEX");
				result = mTts1.setLanguage(local);				
			} else if (s1Language.equals("ge")) {
				result = mTts1.setLanguage(Locale.GERMAN);	
			} else if (s1Language.equals("rus")) {
				final Locale local = new Locale("ru");
				result = mTts1.setLanguage(local);										
			} 
		} else if (languageType == 2) {
			if (s2Language.equals("eng")) { 
				result = mTts2.setLanguage(Locale.US);	
			} else if (s2Language.equals("jpn")) {
				result = mTts2.setLanguage(Locale.JAPAN);		
			} else if (s2Language.equals("cht")) {
				result = mTts2.setLanguage(Locale.CHINA);	
			} else if (s2Language.equals("kr")) {
				result = mTts2.setLanguage(Locale.KOREA);		
			} else if (s2Language.equals("fr")) {
				result = mTts2.setLanguage(Locale.FRANCE);		
			} else if (s2Language.equals("sp")) {
				final Locale local = new Locale("spa","MEX");
				result = mTts2.setLanguage(local);				
			} else if (s2Language.equals("ge")) {
				result = mTts2.setLanguage(Locale.GERMAN);	
			} else if (s2Language.equals("rus")) {
				final Locale local = new Locale("ru");
				result = mTts2.setLanguage(local);										
			} 
		} else {
			result = 0;
		}
		 return result;				
	}

	/**
	 * One try block covers all three calls, so if the first throws (for example on a null engine),
	 * the later engines are not shut down.
	 */
	public void shutDown() {
	  try {
	   mTts1.shutdown();
	   mTts2.shutdown();
	   tts.shutdown();
	  } catch (Exception e) {
	  }
	 }
	
	public void shutStop() {
		  try {
		   mTts1.stop();
		   mTts2.stop();
		   tts.stop();
		  } catch (Exception e) {
		  }
		 }
	/**
	 * Lists the activities that answer ACTION_CHECK_TTS_DATA, one for each installed engine that
	 * offers a data check.
	 */
	public List<ResolveInfo> getEngines() {
	      PackageManager pm = ttsManagerContext.getPackageManager();
	      Intent intent = new Intent();
          intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
          List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);
          return resolveInfos;
	}
	/**
	 * Shows one short toast per matching engine's package name.
	 */
	public void getEngines2() {
         Intent intent = new Intent();
         intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
         
         final PackageManager manager = ttsManagerContext.getPackageManager();
         
         List<ResolveInfo> infoList = manager.queryIntentActivities(intent, PackageManager.GET_META_DATA);
         
         for (ResolveInfo info : infoList) {
        	 Toast.makeText(ttsManagerContext, info.activityInfo.applicationInfo.packageName,Toast.LENGTH_SHORT).show(); 
        	 
         }
 }
	
/**
 * Flushes the third engine's queue and speaks a fixed English greeting under a constant utterance
 * ID.
 */
public void initQueueWait() {
	
  HashMap<String, String> speakParams = new HashMap();
  speakParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,"UniqueID");  
  tts.setLanguage(Locale.US);
  tts.speak("hello everybody!",TextToSpeech.QUEUE_FLUSH, speakParams);

   }	 
/**
 * The language code selects the route: "cht" or "chs" speak on mTts1, "eng" on mTts2, and any
 * other code returns without speaking. time is the repeat count, so 0 speaks nothing.
 */
public void initQueue(String text,String engine,String language,Integer time,String speed) {  
   

	HashMap<String, String> speakParams = new HashMap();
	// The text itself is the utterance ID, so progress callbacks receive the spoken text.
	speakParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text);
	
		sysf = MainX.Setup();		
		Integer i = 1;
		   buttonlistenISEnable = true; 
		   
		   // Probe for an installed TTS engine; with none, init fails within the constructor and
		   // disables speaking. The probe is released at once.
		    TextToSpeech probe = new TextToSpeech(ttsManagerContext, new TextToSpeech.OnInitListener() {

		        @Override
		        public void onInit(int status) {
		            if (status == TextToSpeech.ERROR) {
		            	toastCount = toastCount + 1;
		            	if (toastCount <= 3 ) {
		                Toast.makeText(ttsManagerContext,"請安裝 Google 文字轉語音(TTS) 或其他 TTS App.", Toast.LENGTH_SHORT).show();
		            	}
		                
		                buttonlistenISEnable = false;
		            }
		        }
		    });
		    probe.shutdown();
			
		   if ( buttonlistenISEnable ) {	 
			   
			   // mTts1 is set to Chinese on every call. If Chinese is missing, every non-English
			   // request ends here, counting a failure but showing no toast.
			   int resultOne = mTts1.setLanguage(Locale.CHINA);
			   if ((resultOne == TextToSpeech.LANG_MISSING_DATA || resultOne == TextToSpeech.LANG_NOT_SUPPORTED) && !"eng".equals(language)) {
				   toastCount = toastCount + 1;
				   return;				   
			   }
			   
			   if ("cht".equals(language) || "chs".equals(language)) {mTts1.setLanguage(Locale.CHINA);}
			   
			   int resultTwo = mTts2.setLanguage(Locale.US);
			   // English requests stop here with a capped toast if mTts2 has no US English.
			   if ((resultTwo == TextToSpeech.LANG_MISSING_DATA || resultTwo == TextToSpeech.LANG_NOT_SUPPORTED) && "eng".equals(language)) {	   
				   toastCount = toastCount + 1;
				   if (toastCount <= 3) {
					   Toast.makeText(ttsManagerContext, "不支援英文發音,請安裝英文語系或安裝其他 TTS  App.", Toast.LENGTH_SHORT).show();  
				   }
				   return;
			   } else {
				   if ("eng".equals(language)) {mTts2.setLanguage(Locale.US);}
			   }

			   
			   if ("cht".equals(language) || "chs".equals(language)) {
				   for (i = 1; i <= time;i++) {	   
					   // The checks run in order, so a speed containing "2" wins. For example,
					   // "12" gives 1.2f, and a string with no digit 0 to 2 gives 0.8f.
					   if (speed.contains("2")) {
						   mTts1.setSpeechRate(1.2f);
					   } else if (speed.contains("1")) {
						   mTts1.setSpeechRate(0.8f);
					   } else if (speed.contains("0")) {
						   mTts1.setSpeechRate(0.4f);
					   } else {
						   mTts1.setSpeechRate(0.8f);
					   }   
					   
					   // QUEUE_ADD appends, so with time 3 the three copies play one after
					   // another.
					   mTts1.speak(text, TextToSpeech.QUEUE_ADD, speakParams);	
				   }
				   return;
			   }
		   
			   if ("eng".equals(language)) {
				   for (i = 1;i <= time;i++) {	   
					   if (speed.contains("2")) {
						   mTts2.setSpeechRate(1.2f);
					   } else if (speed.contains("1")) {
						   mTts2.setSpeechRate(0.8f);
					   } else if (speed.contains("0")) {
						   mTts2.setSpeechRate(0.4f);
					   } else {
						   mTts2.setSpeechRate(0.8f);
					   }   
					   
					   mTts2.speak(text, TextToSpeech.QUEUE_ADD, speakParams);	
				   }
				   return;
			   }		

		   }     
			}

/**
 * Unlike initQueue, this matches engine against the stored codes. If it equals s1Language, only
 * mTts1's rate is set and 0 is returned. If it equals s2Language, the text is queued time times on
 * mTts2, the method waits, and 1 is returned. Otherwise it returns 0.
 */
public int initQueue2(String text, String engine, Integer time, String speed) {
	
	// Reads the sysf left by an earlier Setup call; it is refreshed only at 298, before slot 2.
	if ("cht".equals(sysf.s1Language)) {
		mTts1.setLanguage(Locale.CHINA);	
	} else {
		if ("jpn".equals(sysf.s1Language)) {
			mTts1.setLanguage(Locale.JAPAN);	
		} else {
			if ("eng".equals(sysf.s1Language)) {
				mTts1.setLanguage(Locale.US);
			};
		};
	}
	

	sysf = MainX.Setup();
	if ("cht".equals(sysf.s2Language)) {
		mTts2.setLanguage(Locale.CHINA);	
	} else {
		if ("jpn".equals(sysf.s2Language)) {
			mTts2.setLanguage(Locale.JAPAN);	
		} else {
			if ("eng".equals(sysf.s2Language)) {
				mTts2.setLanguage(Locale.US);
			};
		};
	}
	
	
	 
	if ( isLoaded1 && sysf.s1Language.equals(engine)) {
		   for (int i = 1; i <= time;i++) {	   
			   if (speed.contains("2")) {
				   // The rates here (1.4, 1.0, 0.6) run higher than initQueue's (1.2, 0.8, 0.4).
				   mTts1.setSpeechRate(1.4f);
			   } else if (speed.contains("1")) {
				   mTts1.setSpeechRate(1.0f);
			   } else if (speed.contains("0")) {
				   mTts1.setSpeechRate(0.6f);
			   } else {
				   mTts1.setSpeechRate(1.0f);
			   }   
		   }
		   return 0;
		   
    } else {
	
		if ( isLoaded2 && sysf.s2Language.equals(engine) ) {
		   	
		   for (int i = 1; i <= time;i++) {	   
			   if (speed.contains("2")) {
				   mTts2.setSpeechRate(1.4f);
			   } else if (speed.contains("1")) {
				   mTts2.setSpeechRate(1.0f);
			   } else if (speed.contains("0")) {
				   mTts2.setSpeechRate(0.6f);
			   } else {
				   mTts2.setSpeechRate(1.0f);
			   }   
			
			   mTts2.speak(text ,TextToSpeech.QUEUE_ADD, null);		
		   }		
		   
		   mTts2.isSpeaking();	   
		   // Busy-wait until the queued speech has finished
		   while (mTts2.isSpeaking()) {
				}; 
				
			Toast.makeText(ttsManagerContext, " jpn say over! !!", Toast.LENGTH_SHORT).show();	
			 // Reached only after mTts2 has stopped speaking.
			 return 1;	
		} else {
			return 0;
		}
	 }
}
/**
 * Blocks the calling thread until mTts2 is idle, then always returns true.
 */
public boolean chkSpeakDone() {	
	mTts2.isSpeaking();	

	while (mTts2.isSpeaking())
	{ 
	}; 		
	
	return true;
}
/**
 * True when forCnt is the last index of an array of wordsArrSize items. For example, size 5 and
 * forCnt 4 give true; size 0 matches only forCnt -1.
 */
public boolean chkSpeakDone2(int wordsArrSize,int forCnt) {	
	int  wordsArrSizeMin = wordsArrSize - 1;	
	if ( wordsArrSizeMin == forCnt ) {
	    return true;
	} else {
		return false;	
	}	
}
}
