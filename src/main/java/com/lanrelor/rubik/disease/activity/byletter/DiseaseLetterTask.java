/*
 * Loads the full disease list off the main thread for DiseaseLetterActivity. onPreExecute calls
 * the activity's onDismiss and, in debug mode, logs the start time. doInBackground fetches the
 * list with Disease.getDiseaseList using the application context. onPostExecute, back on the main
 * thread, passes the list to showList and then sends the activity a message whose what is 200.
 */
package com.lanrelor.rubik.disease.activity.byletter;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.lanrelor.resource.AppConfig;

import java.util.List;

import zj.health.patient.model.Disease;

class DiseaseLetterTask extends AsyncTask {
    final DiseaseLetterActivity activity;

    DiseaseLetterTask(DiseaseLetterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        return Disease.getDiseaseList(activity.getApplicationContext());
    }

    @Override
    protected void onPostExecute(Object o) {
        List list = (List) o;
        super.onPostExecute(list);
        activity.showList(list);
        // The message goes out only after showList has run, so whatever onMessage does with code
        // 200 sees the adapter already attached.
        Message message = Message.obtain();
        message.what = 200;
        activity.onMessage(message);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.onDismiss();
        if (AppConfig.debugMode) {
            Log.d("DiseaseTask", "task start time: " + System.currentTimeMillis());
        }
    }
}
