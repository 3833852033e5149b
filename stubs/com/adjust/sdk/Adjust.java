/*
 * Stand-in for the Adjust SDK (ad attribution). Its servers can't be had here, so it only logs,
 * under the tag "Adjust", what the app hands it.
 */
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";

    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "onCreate " + config);
    }

    /**
     * The real onResume and onPause also mark sessions; these only log.
     */
    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "trackEvent " + event);
    }
}
