/*
 * Stand-in for Firebase Crashlytics. Its servers can't be had here, so it only logs, under the
 * tag "FirebaseCrashlytics", what the app sets.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    /**
     * Only logged; the real setting also persists across launches.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        Log.i("FirebaseCrashlytics", "setCrashlyticsCollectionEnabled " + enabled);
    }
}
