/*
 * Decides from UrlManager's current domain alone.
 */
package jp.pelleria.support;

/**
 * Facts about the server that UrlManager points the app at.
 */
public class Environment {
    /**
     * The dev and stage servers sit behind basic auth; production does not.
     */
    public static boolean mustBasicAuth() {
        String baseUrl = UrlManager.getBaseUrl();
        // Exact equality: any other domain, such as one typed in the dialog, gives false, as does
        // null.
        return UrlManager.Env.Dev.getDomain().equals(baseUrl) || UrlManager.Env.Stage.getDomain().equals(baseUrl);
    }
}
