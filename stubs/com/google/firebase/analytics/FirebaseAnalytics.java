/*
 * Stand-in for Firebase Analytics. Its servers can't be had here, so it only logs, under the tag
 * "FirebaseAnalytics", the events that the app hands it.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /**
     * Logs any name; the real one drops invalid names, such as over 40 characters.
     */
    public void logEvent(String name, Bundle params) {
        String values = "";
        if (params != null) {
            for (String key : params.keySet()) {
                values += " " + key + "=" + params.get(key);
            }
        }
        Log.i("FirebaseAnalytics", "logEvent " + name + values);
    }
}
