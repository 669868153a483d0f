/*
 * The token reply from QQ. SerializedName binds the keys access_token, expires_in and openid to
 * camelCase fields, which have getters only. expiresIn is a long that holds the number as sent.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class QQAccessTokenResponse implements Serializable {
    private static final long serialVersionUID = 4441206769151358563L;

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private long expiresIn;
    @SerializedName("openid")
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getOpenId() {
        return openId;
    }
}
