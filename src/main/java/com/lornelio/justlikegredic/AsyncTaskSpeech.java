/*
 * Runs a background task whose work step returns null, showing toasts when it starts, finishes or
 * is cancelled. On completion it passes the result to the delegate callback.
 */
package com.lornelio.justlikegredic;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

public class AsyncTaskSpeech extends AsyncTask<String,String,String> {

    Context asyncCntxt  ;
    public AsyncResponse delegate = null;

    AsyncTaskSpeech(){

        // Takes its context from the static MainActivity.activity, so that field must be set
        // before a task is constructed.
        asyncCntxt= MainActivity.activity;
    }

    @Override
    protected void onPreExecute(){
        super.onPreExecute();
        Toast.makeText(asyncCntxt   ,"\ufffd}\ufffdl\ufffdp\ufffd\ufffd...",Toast.LENGTH_SHORT ).show();
    }

    @Override
    protected String doInBackground(String... strings){ return null; };

    @Override
    protected void onProgressUpdate(String... values){ super.onProgressUpdate(values); };

    @Override
    protected void onPostExecute(String result) {  super.onPostExecute(result);
        // delegate must be assigned before the task finishes, because the result is handed to it
        // here before the completion toast appears.
        delegate.processFinish(result);
        Toast.makeText(asyncCntxt,"\ufffd\ufffd\ufffd\ufffd\ufffd\ucaba\ufffd\ufffd\ufffd\ufffd\ufffd\u047c\u01ac\ufffd "+result+"\ufffdA\ufffdp\ufffd\u0267\ufffd\ufffd\ufffd\ufffdI\ufffdI",Toast.LENGTH_SHORT ).show();
        // The extra toast shows only when the result equals "doInBackground", ignoring case; a
        // null result, which doInBackground returns, makes equalsIgnoreCase false.
        if ("doInBackground".equalsIgnoreCase(result)){
            Toast.makeText(asyncCntxt," do doInBackground \ufffdI\ufffdI",Toast.LENGTH_SHORT ).show();
        }
    }

    @Override
    protected void onCancelled(){    super.onCancelled();
        Toast.makeText(asyncCntxt,  " cancel say! ", Toast.LENGTH_SHORT ).show();

    }
}
