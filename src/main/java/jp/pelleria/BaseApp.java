/*
 * Sets up app-wide services when the process starts. Adjust starts only when
 * EventTracker.canUseAdjust() allows it, with an activity lifecycle listener that passes resume
 * and pause on to it. Firebase starts only when EventTracker.canUseFirebase() allows it.
 * Crashlytics collection and OneSignal push setup follow, and the static instance is stored last
 * of all.
 */
package jp.pelleria;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;

import jp.pelleria.activities.Crz7UnityPlayerActivity;
import jp.pelleria.support.EventTracker;
import jp.pelleria.support.constant;

public class BaseApp extends MultiDexApplication {
	private static final String[] CHROMIUM_INIT_SWITCHES = {"Xwalk", "--disable-pull-to-refresh-effect", "--disable-overscroll-edge-effect"};
	public Handler mHandler;
	/**
	 * Assigned only at the very end of onCreate, so it holds null until the application has
	 * finished initializing.
	 */
	private static BaseApp instance;
	public Crz7UnityPlayerActivity mCurrentActivity;

	/**
	 * Returns null if called before onCreate completes, for example from code that runs during the
	 * service setup steps above.
	 */
	public static BaseApp getInstance() {
        return instance;
    }

	@Override
	public void onCreate() {
		super.onCreate();
		if (EventTracker.canUseAdjust()) {
			AdjustConfig config = new AdjustConfig(this, constant.ADJUST_APP_TOKEN, "production");
			config.setAppSecret(constant.ADJUST_SIGNATURE_SECRET, constant.ADJUST_SIGNATURE_INFO_1, constant.ADJUST_SIGNATURE_INFO_2, constant.ADJUST_SIGNATURE_INFO_3, constant.ADJUST_SIGNATURE_INFO_4);
			// Adjust is started from the Application rather than from an activity, so these
			// callbacks are what report each activity's resume and pause to it.
			this.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
			Adjust.onCreate(config);
		}
		if (EventTracker.canUseFirebase()) {
			FirebaseApp.initializeApp(this);
		}
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
		initCommandLineForXWalk();
		// OneSignal Initialization
		OneSignal.initWithContext(this);
		OneSignal.setAppId(BuildConfig.ONE_SIGNAL_APP_ID);

		OneSignal.setNotificationWillShowInForegroundHandler(null);
		// アプリの設定から通知を不許可にされた場合、強制的に登録解除する
		OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
		// singleton instantiation
		instance = this;
	}

	/**
	 * Only resume and pause are forwarded to Adjust; every other lifecycle event is deliberately
	 * ignored.
	 */
	private static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {
		@Override
		public void onActivityResumed(Activity activity) {
			Adjust.onResume();
		}

		@Override
		public void onActivityPaused(Activity activity) {
			Adjust.onPause();
		}

		@Override
		public void onActivityStopped(Activity activity) {}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

		@Override
		public void onActivityStarted(Activity activity) {}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

		@Override
		public void onActivityDestroyed(Activity activity) {}
	}
	private void initCommandLineForXWalk() {
	}

	/**
	 * Always answers true; no build flag or runtime state is consulted.
	 */
	public boolean isUnityEnable() {
		return true;
	}

	public void setCurrentUnityActivity(Crz7UnityPlayerActivity activity) {

	}

	protected void receiveFromUnity(String method, String parameter) {

	}
}
