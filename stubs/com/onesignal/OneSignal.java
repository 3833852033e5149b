/*
 * Stand-in for the OneSignal SDK (push notifications). Its servers can't be had here, so it only
 * logs, under the tag "OneSignal", what the app hands it.
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    private static final String TAG = "OneSignal";

    /**
     * Empty here; the real handler declares notificationWillShowInForeground.
     */
    public interface OSNotificationWillShowInForegroundHandler {
    }

    public static void initWithContext(Context context) {
        Log.i(TAG, "initWithContext " + context.getPackageName());
    }

    public static void setAppId(String appId) {
        Log.i(TAG, "setAppId " + appId);
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler handler) {
        Log.i(TAG, "setNotificationWillShowInForegroundHandler " + handler);
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
        Log.i(TAG, "unsubscribeWhenNotificationsAreDisabled " + unsubscribe);
    }
}
