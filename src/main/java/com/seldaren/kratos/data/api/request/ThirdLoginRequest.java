/*
 * Carries the data for a login through a third-party account, and is built only by three static
 * factories, one each for WeChat, QQ and Weibo, each of which fixes the login type and fills that
 * platform's own fields. The constructor is private, so every instance comes from a factory. As a
 * result, wxUnionId is set only for WeChat, weiboV and attestation only for Weibo, and the other
 * types get null and 0 there. Every field is final except avatar, which setAvatar can replace
 * after construction.
 */
package com.seldaren.kratos.data.api.request;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Gender;

public class ThirdLoginRequest {

    private final String thirdToken;
    private final String name;
    // null for qq or weibo login
    private final String wxUnionId;
    private String avatar;
    private final Gender gender;
    private final DataClient.ThirdType thirdType;
    private final int weiboV;
    private final String attestation;

    private ThirdLoginRequest(String thirdToken, String name, String avatar,
                              String wxUnionId, DataClient.ThirdType thirdType,
                              Gender gender, int weiboV, String attestation) {
        this.thirdToken = thirdToken;
        this.name = name;
        this.avatar = avatar;
        this.wxUnionId = wxUnionId;
        this.thirdType = thirdType;
        this.gender = gender;
        this.weiboV = weiboV;
        this.attestation = attestation;
    }

    /**
     * 获取微信登录请求
     */
    public static ThirdLoginRequest getWechatLoginRequest(String thirdToken, String name,
                                                          String avatar, String wxUnionId, Gender gender) {
        // wxUnionId is passed through as given, while weiboV is 0 and attestation null because
        // those apply only to Weibo.
        return new ThirdLoginRequest(thirdToken, name, avatar, wxUnionId,
                DataClient.ThirdType.WECHAT, gender, 0, null);
    }

    /**
     * 获取QQ登录请求
     */
    public static ThirdLoginRequest getQQLoginRequest(String thirdToken, String name,
                                                      String avatar, Gender gender) {
        // QQ has no union id, so wxUnionId stays null along with attestation.
        return new ThirdLoginRequest(thirdToken, name, avatar, null,
                DataClient.ThirdType.QQ, gender, 0, null);
    }

    /**
     * 获取微博登录请求
     */
    public static ThirdLoginRequest getWeiboLoginRequest(String thirdToken, String name,
                                                         String avatar, Gender gender,
                                                         boolean weiboVerified, String attestation) {
        // The flag becomes an int: weiboVerified true gives getWeiboV() 1, and false gives 0.
        return new ThirdLoginRequest(thirdToken, name, avatar, null, DataClient.ThirdType.WEIBO,
                gender, weiboVerified ? 1 : 0, attestation);
    }

    /**
     * 获取第三方token
     */
    public String getThirdToken() {
        return thirdToken;
    }

    /**
     * 获取名字
     */
    public String getName() {
        return name;
    }

    /**
     * 获取头像
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * 设置头像
     */
    public void setAvatar(String avatar) {
        // No check is made, so passing null clears the avatar.
        this.avatar = avatar;
    }

    /**
     * 获取wxUnionId
     */
    public String getWxUnionId() {
        return wxUnionId;
    }

    /**
     * 获取第三方类型
     */
    public DataClient.ThirdType getThirdType() {
        return thirdType;
    }

    /**
     * 获取性别
     */
    public Gender getGender() {
        return gender;
    }

    /**
     * 获取weiboV
     */
    public int getWeiboV() {
        return weiboV;
    }

    /**
     * 获取证明
     */
    public String getAttestation() {
        return attestation;
    }
}
