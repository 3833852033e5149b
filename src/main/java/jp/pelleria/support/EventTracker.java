/*
 * Sends purchase and link events to Adjust and Firebase Analytics, and stores an install referrer
 * click ID. sendPaymentEvent turns one purchased item into up to three Adjust events and a pair of
 * Firebase events. sendMatchedEvent reads IDs from a URL's query parameters and passes them to the
 * same senders. Each sender checks its own gate (canUseAdjust or canUseFirebase, both read from
 * constant) before calling the SDK, so the public methods can be called in any order. The referrer
 * is kept in the default SharedPreferences under one key: saveInstallationReferrer writes it and
 * loadInstallationReferrer reads it.
 */
package jp.pelleria.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import jp.pelleria.billingrepo.BillingItem;

/*
 * AdjustとPartyTrackのイベント送信
 */
public class EventTracker {
    private static final String PARTYTRACK_EVENT_KEY = "partyTrackId";
    private static final String ADJUST_EVENT_KEY = "adjustId";
    private static final String INSTALL_REFERRER_KEY = "installReferrer";

    /*
     * 支払い情報の登録
     */
    public static void sendPaymentEvent(Context context, BillingItem item, String uid) {
        // 共通リワードイベント
        if (item != null) {
            // Only the overall event carries revenue, which is the item price. The other two pass
            // 0, so sendAdjustEvent skips setRevenue for them.
            sendAdjustEvent(constant.ADJUST_EVENT_TOKEN_OVERALL, item.getPrice(), uid, context);

            // 固有リワードイベント普通
            sendAdjustEvent(constant.ADJUST_EVENT_TOKEN_UNIQUE, 0, uid, context);
            // The threshold is inclusive: with 730, a 730 item also sends the third event and a
            // 490 item does not.
            if (item.getPrice() >= constant.ADJUST_EVENT_IGNORE_LOW_PRICE_NUMBER) {
                sendAdjustEvent(constant.ADJUST_EVENT_TOKEN_IGNORE_LOW_PRICE, 0, uid, context);
            }
            //Firebase
            sendFirebasePaymentEvent(context, item.getPrice());
        }
    }


    /*
     * Adjustへイベントの送信
     */
    private static void sendAdjustEvent(String eventToken, int revenue, String uid, Context context) {
        // A null token is also skipped here; getAdjustEventToken returns null when the URL gives
        // no usable token.
        if (!canUseAdjust() || TextUtils.isEmpty(eventToken)) return;

        Log.d("sendMatchedEvent", "token: " + eventToken);
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        // When revenue is zero or below, no revenue is attached. Otherwise the currency code is
        // whatever MessageManager holds under "currency".
        if (revenue > 0) {
            adjustEvent.setRevenue(revenue, getMessage("currency", context));
        }
        //ユーザーID
        adjustEvent.addCallbackParameter("user_id", uid);
        Adjust.trackEvent(adjustEvent);
    }

    /*
     * Firebase Analyticsのイベント登録
     */
    private static void sendFirebaseEvent(Context context, String eventId) {
        // Skips when Firebase is off. Null or empty IDs are ignored; sendMatchedEvent passes ""
        // when the url has no partyTrackId.
        if (!canUseFirebase() || TextUtils.isEmpty(eventId)) return;

        Log.d("sendMatchedEvent", "event: " + eventId);
        FirebaseAnalytics.getInstance(context).logEvent(eventId, null);
    }

    /*
     * Firebase Analyticsのペイメントイベント登録
     */
    private static void sendFirebasePaymentEvent(Context context, int revenue) {
        // With Firebase off, or a price of zero or less, no Firebase event is sent at all.
        if (!canUseFirebase() || revenue <= 0) return;

        // A price of 730 gives the event name "p730", which is logged next to
        // earn_virtual_currency with the same value bundle.
        String eventId = "p" + revenue; //価格をイベント名に
        Log.d("sendMatchedEvent", "event: " + eventId);

        Bundle params = new Bundle();
        params.putLong("value", revenue);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        //firebase
        firebaseAnalytics.logEvent("earn_virtual_currency", params);
        firebaseAnalytics.logEvent(eventId, params);
    }

    /*
     * 一致するeventidの取得と登録の実行
     */
    public static void sendMatchedEvent(Context applicationContext, String url, String uid) {
        // event id をurlパラメータから取得する
        String partyTrackEventId = getPartyTrackEventId(url);
        // イベントidのログ出力のみ行う
        if (canUsePartyTrack() && !TextUtils.isEmpty(partyTrackEventId)) {
            Log.d("sendMatchedEvent", "event: " + partyTrackEventId);
        }

        // Adjust and Firebase are handled independently: each one drops the call on its own gate
        // or on an empty ID, so one can fire without the other.
        sendAdjustEvent(getAdjustEventToken(url), 0, uid, applicationContext);
        sendFirebaseEvent(applicationContext, partyTrackEventId);
    }


    /*
     * Party Trackのイベントidをurlから取得する
     */
    private static String getPartyTrackEventId(String url) {
        // getQueryParameter returns null when the key is absent, and that null is mapped to "" so
        // callers can call length() safely.
        String url_param = Uri.parse(url).getQueryParameter(PARTYTRACK_EVENT_KEY);
        if (url_param != null) return url_param;
        return "";
    }

    /*
     * Adjustのtokenをurlから取得する
     * adjustId指定があればそれを使う。partyTrackIdが6文字なら、それを使う。
     */
    private static String getAdjustEventToken(String url) {
        Uri uri = Uri.parse(url);

        // This matches the text anywhere in the URL, not only as a parameter name. When no such
        // parameter exists, the result is null and sendAdjustEvent drops it.
        if (url.contains(ADJUST_EVENT_KEY)){
            return uri.getQueryParameter(ADJUST_EVENT_KEY);
        }
        String partyTrackEventId = getPartyTrackEventId(url);
        // A partyTrackId such as "abc123" (six characters) is reused as the Adjust token; five or
        // seven characters give null.
        if (partyTrackEventId.length() == 6) {
            return partyTrackEventId;
        }
        return null;
    }

    private static String getMessage(String key, Context context) {
        // A new MessageManager is built on every lookup.
        MessageManager manager = new MessageManager(context);
        return manager.get(key);
    }

    /**
     * install refererを保存
     */
    public static void saveInstallationReferrer(Context context, Intent intent) {
        // A null context or intent, or an intent without a data URI, leaves any stored referrer
        // unchanged.
        if (context == null || intent == null) return;
        Uri uri = intent.getData();
        if (uri == null) return;

        String clickId = uri.getQueryParameter("cid");
        // Only a non-empty cid overwrites the saved value; a link without one keeps the previous
        // referrer.
        if (!TextUtils.isEmpty(clickId)) {
            // apply() writes in the background, so a read right after this sees the in-memory
            // value.
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(INSTALL_REFERRER_KEY, clickId)
                    .apply();
            Log.d("DGEG", "install referer: " + clickId);
        }
    }

    /**
     * install refererを読み込み
     */
    public static String loadInstallationReferrer(Context context) {
        // Returns "" when no referrer has ever been saved.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(INSTALL_REFERRER_KEY, "");
    }


    //-------------ユーティリティ系------------------------------
    public static boolean canUseAdjust() {
        // Adjust counts as enabled whenever the app token in constant is non-empty.
        return !TextUtils.isEmpty(constant.ADJUST_APP_TOKEN);
    }

    public static boolean canUseFirebase() {
        return constant.USE_FIREBASE_ANALYTICS;
    }

    public static boolean canUsePartyTrack() {
        return false;
    }

}
