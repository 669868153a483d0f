/*
 * Parameters for exchanging a WeChat authorization code for an access token. Only code varies per
 * instance; appId, secret and the OAuth grant type authorization_code are fixed fields that the
 * getters return as they are.
 */
package com.seldaren.kratos.data.api.request;

public class WeChatAccessTokenRequest {

    private final String code;
    private final String appId = "YOUR_WECHAT_APP_ID";
    private final String secret = "YOUR_WECHAT_APP_SECRET";
    private final String grantType = "authorization_code";

    public WeChatAccessTokenRequest(String code) {
        this.code = code;
    }

    /**
     * 获取code
     */
    public String getCode() {
        return code;
    }

    /**
     * 获取APPID
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 获取授权类型
     */
    public String getGrantType() {
        return grantType;
    }

    /**
     * 获取密钥
     */
    public String getSecret() {
        return secret;
    }
}
