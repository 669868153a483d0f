/*
 * Request body holding the access token and open id. Both fields are final and set only in the
 * constructor.
 */
package com.seldaren.kratos.data.api.request;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WeChatUserInfoRequest implements Serializable {
    private static final long serialVersionUID = 2721644213709051539L;

    /**
     * Gson writes and reads these fields as "access_token" and "openid", not as the Java field
     * names.
     */
    @SerializedName("access_token")
    private final String accessToken;
    @SerializedName("openid")
    private final String openId;

    public WeChatUserInfoRequest(String accessToken, String openId) {
        this.accessToken = accessToken;
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }
}
