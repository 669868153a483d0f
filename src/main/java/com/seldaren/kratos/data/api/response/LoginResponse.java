/*
 * Deserialized login result with a token, a signature string, the user object and a new-user flag.
 * It is exposed through getters only.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 服务器返回的登录成功信息封装
 */
public class LoginResponse implements Serializable {

    private static final long serialVersionUID = -257723773929934168L;

    @SerializedName(value = "token")
    private String token;
    
    /**
     * Filled from the JSON key "tsig" and returned by getTencentUserSig.
     */
    @SerializedName(value = "tsig")
    private String tencentUserSig;

    @SerializedName(value = "user")
    private User user;

    /**
     * When the key is absent, Gson leaves the Java default, so isNewUser returns false.
     */
    @SerializedName(value = "newUser")
    private boolean newUser;

    /**
     * 服务器返回的 Token
     */
    public String getToken() {
        return token;
    }

    /**
     * 服务器返回的当前用户信息
     */
    public User getUser() {
        return user;
    }
    
    public String getTencentUserSig() {
        return tencentUserSig;
    }
    
    public boolean isNewUser() {
    	return newUser;
    }
}
