/*
 * Stand-in for Firebase's app. Its servers can't be had here, so it only logs, under the tag
 * "Firebase", that the app started it.
 */
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {
    /**
     * Always a new object; the real call reuses the default app or gives null.
     */
    public static FirebaseApp initializeApp(Context context) {
        Log.i("Firebase", "initializeApp " + context.getPackageName());
        return new FirebaseApp();
    }
}
