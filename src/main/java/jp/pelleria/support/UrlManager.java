/*
 * Holds one process-wide domain in a static field; Environment reads it, and tests set it back
 * after changing it.
 */
package jp.pelleria.support;

/**
 * The domain of the server that the app talks to. It starts as constant.URL_ENV's, and the base-URL
 * dialog can set another.
 */
public class UrlManager {
    public enum Env {
        Dev(constant.URL_BASE_DEV),
        Stage(constant.URL_BASE_STAGE),
        Prod(constant.URL_BASE_PROD);

        private final String domain;

        Env(String domain) {
            this.domain = domain;
        }

        public String getDomain() {
            return domain;
        }
    }

    private static String baseUrl = constant.URL_ENV.getDomain();

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Takes any string unchecked; only an exact match with Dev or Stage turns on basic auth.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
