/*
 * Plain holder for a QQ session: openid, access token and the expires_in value.
 */
package com.ralmelin.eoologin.storage;

public class QqToken {
    private String openid;
    private String accessToken;
    /**
     * A string, because it comes as a string from the JSON and from SharedPreferences and is
     * passed on in that form to the SDK.
     */
    private String expiresIn;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }
}
