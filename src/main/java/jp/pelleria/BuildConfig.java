package jp.pelleria;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "jp.nkdn2.ninkyo2";
  public static final String FLAVOR = "nativeOnly";
  public static final int VERSION_CODE = 1037;
  public static final String VERSION_NAME = "1.0.76";
  public static final String WART_CONNECTION_TYPE = "release";
  public static final boolean USE_UNITY = false;
  public static final boolean USE_XWALK = false;
  public static final String ONE_SIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
  public static final String BUILD_TYPE = "release";
}
