/*
 * Build-time settings shared by the support classes. RenewButtonLayout reads the reload button
 * geometry, and InputUrlDialogFragment reads the domains. EventTracker reads the Adjust tokens,
 * the price threshold and the Firebase switch. Audio, tap effect and payment values are kept here
 * too. Every field is static final, so a change takes effect only after a rebuild.
 */
package jp.pelleria.support;

import java.util.ArrayList;
import java.util.HashMap;

public class constant {
    static final boolean RENEW_BUTTON_ICON_RIGHT = false;
    /*
     * 再読み込みボタン
     */
    static final double RENEW_BUTTON_FIX_HEIGHT_ASPECT = 1;//縦横比

    /**
     * Values are in units of the 320-wide base, so they equal pixels only on a 320-wide display.
     */
    static final int RENEW_BUTTON_PADDING_HORIZONTAL = 7;//ボタンの左右パティング数値
    static final int RENEW_BUTTON_PADDING_TOP = 5;//ボタンの上パディング数値
    /**
     * The icon spans 43 of the 320 base units.
     */
    static final int RENEW_BUTTON_ICON_WIDTH_BASE = 43;

    public static final UrlManager.Env URL_ENV = UrlManager.Env.Prod;

    /*
     * プッシュ情報
     */
    public static final String PUSH_TYPE = "3";

    /*
     * 接続先ドメイン
     */
    public static final String URL_BASE_STAGE = "stage.game.example";
    /**
     * Also used as the hint and default text in InputUrlDialogFragment.
     */
    public static final String URL_BASE_DEV = "check.game.example";
    public static final String URL_BASE_PROD = "game.example";

    /*
     * 支払い情報
     */
    public static final String PAYMENT_PREFIX = "nkdn2product";
    public static final String PAYMENT_PAGE = "api/payment/google";
    public static final boolean PAYMENT_ID_USE_PRICE = false;


    /*
     * Partytrack のキー情報
     */
    public static final int PARTYTRACK_APPID = 0;
    public static final String PARTYTRACK_APPKEY = "";

    /*
     * Adjust のキー情報
     */
    public static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";

    /**
     * Only this event carries the purchase price as revenue.
     */
    static final String ADJUST_EVENT_TOKEN_OVERALL = "16zzvo";
    static final String ADJUST_EVENT_TOKEN_UNIQUE = "fbdbxy";
    /**
     * Sent only when the price reaches ADJUST_EVENT_IGNORE_LOW_PRICE_NUMBER.
     */
    static final String ADJUST_EVENT_TOKEN_IGNORE_LOW_PRICE = "6jjqet";
    /**
     * Inclusive lower bound, compared with BillingItem.getPrice().
     */
    static final int ADJUST_EVENT_IGNORE_LOW_PRICE_NUMBER = 730;

    //Adjust 署名情報
    public static final int ADJUST_SIGNATURE_INFO_1 = 0;
    public static final int ADJUST_SIGNATURE_INFO_3 = 0;
    public static final int ADJUST_SIGNATURE_INFO_4 = 0;
    public static final int ADJUST_SIGNATURE_SECRET = 0x00000002;
    public static final int ADJUST_SIGNATURE_INFO_2 = 0;

    /*
     * Firebase のキー情報
     */

    public static final boolean USE_FIREBASE_DOWNLOAD = false;

    public static final String FIREBASE_STORAGE_URL = "gs://app-storage.example";

    /**
     * Gates every Firebase Analytics call in EventTracker; false stops both link events and
     * payment events.
     */
    public static final boolean USE_FIREBASE_ANALYTICS = true;

    /*
     * Game Audio のキー情報
     */
    //同時にSE(効果音)を追加させるかのフラグ
    public static final boolean ENABLE_PLAY_SE_CONCURRENTLY = true;

    /**
     * The trailing {} declares an anonymous subclass with no entries, so the map starts empty.
     */
    public static final HashMap<String, Integer> AUDIO_CV_RATE_MAP = new HashMap<String, Integer>() {};

    //使用する音声ファイルの拡張子(複数登録が可能)
    public static final ArrayList<String> AUDIO_USING_EXTENSION_LIST = new ArrayList<String>() {{
        // The list holds a single extension.
        add("mp3"); //mp3ファイルを使う
    }};

    /*
     * 各音声の音量を0から1.0の範囲で設定
     */
    public static final float AUDIO_VOLUME_CV = 1.0f; //CV
    public static final float AUDIO_VOLUME_CVEX = 1.0f; //CVEX
    public static final float AUDIO_VOLUME_BGM = 1.0f; //BGM
    public static final float AUDIO_VOLUME_SE = 1.0f; //SE

    /*
     * Touch Effect のキー情報
     */
    public static final int TAP_EFFECT_IMAGE_SIZE_WIDTH = 100; //画像の横幅
    public static final int TAP_EFFECT_IMAGE_SIZE_HEIGHT = 100; //画像の縦幅


    /**
     * Entries 16 through 19 are 0, and 4900, 10000 and 20000 each appear twice, so a price does
     * not map to a single position.
     */
    public static final Integer[] PAYMENT_PRICE_LIST = {
            120,
            370,
            730,
            1220,
            3060,
            4900,
            10000,
            20000,
            250,
            490,
            860,
            1340,
            3300,
            5020,
            12000,
            20400,
            0,
            0,
            0,
            0,
            160,
            320,
            480,
            650,
            800,
            1000,
            1100,
            1200,
            1500,
            1600,
            1800,
            1900,
            2000,
            2200,
            2400,
            2600,
            2800,
            2900,
            3000,
            3200,
            3400,
            3600,
            3800,
            3900,
            4000,
            4100,
            4200,
            4400,
            4600,
            4800,
            4900,
            5000,
            5200,
            5400,
            5600,
            5800,
            5900,
            6000,
            6200,
            6400,
            6600,
            6800,
            6900,
            7000,
            7200,
            7400,
            7600,
            7800,
            7900,
            8000,
            8800,
            9800,
            10000,
            10800,
            11800,
            12800,
            13800,
            14800,
            15000,
            15800,
            17800,
            18800,
            19800,
            20000,
            21800,
            23800,
            24800,
            26800
    };

}
