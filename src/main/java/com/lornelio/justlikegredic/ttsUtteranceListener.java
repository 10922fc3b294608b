/*
 * Reacts only to finished utterances, asking MainX, its own MainActivity instance, to show
 * MainToast with the utterance id on that activity's UI thread; starts and errors are ignored.
 */
package com.lornelio.justlikegredic;

import android.speech.tts.UtteranceProgressListener;

//speak 的Listener
class ttsUtteranceListener extends UtteranceProgressListener {
	MainActivity MainX=new MainActivity();
	 
	@Override
	public void onDone(String utteranceId) {
		MainX.runOnUiThread(new Runnable() {
	          public void run() {	        	  
	        		MainX.MainToast(utteranceId);
	           }
		});	
	}
	
	@Override
	public void onError(String utteranceId) {
    }
 
	@Override
	public void onStart(String utteranceId) {
	}
     
}
