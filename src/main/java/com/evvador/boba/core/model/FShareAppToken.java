/*
 * Plain, non-persisted holder for an app id and app token pair that the constructor fills and the
 * getters expose.
 */
package com.evvador.boba.core.model;

public class FShareAppToken {

    public String appToken;
    public String appId;

    public FShareAppToken(String appId, String appToken) {
        this.appId = appId;
        this.appToken = appToken;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getAppId() {
        return appId;
    }
}
