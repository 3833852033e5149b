/*
 * Stand-in for the Adjust SDK's configuration: holds what the app sets, for Adjust's log.
 */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    private final String appToken;
    private final String environment;
    private long secretId;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    /**
     * Keeps only secretId; the real config keeps all five values.
     */
    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
        this.secretId = secretId;
    }

    @Override
    public String toString() {
        return "appToken=" + appToken + " environment=" + environment + " secretId=" + secretId;
    }
}
