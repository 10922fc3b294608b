/*
 * Callback that receives a finished background task's result, passed as a plain Object.
 */
package com.lornelio.justlikegredic;

public interface AsyncResponse {

    void processFinish(Object output);
}
