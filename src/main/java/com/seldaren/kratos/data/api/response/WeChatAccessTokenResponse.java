/*
 * Gson-mapped body of a WeChat access-token reply, with snake_case keys mapped onto camelCase
 * fields. Error fields and token fields sit in one class, so one parse handles either kind of
 * body.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data class 微信回调Response
 */
public class WeChatAccessTokenResponse implements Serializable {

	private static final long serialVersionUID = 3364747216797738197L;
	
	/**
	 * Stays 0 when the key is absent, as Gson leaves unset primitive fields at their defaults.
	 */
	@SerializedName("errcode")
	private int errCode;
	@SerializedName("errmsg")
	private String errMsg;
	@SerializedName("access_token")
	private String accessToken;
	/**
	 * Kept as a raw number as sent. Nothing here turns it into an absolute expiry time.
	 */
	@SerializedName("expires_in")
	private long expiresInTime;
	@SerializedName("refresh_token")
	private String refreshToken;
	@SerializedName("openid")
	private String openId;
	@SerializedName("scope")
	private String scope;
	@SerializedName("unionid")
	private String unionId;
	
	public long getExpiresInTime() {
		return expiresInTime;
	}
	public String getRefreshToken() {
		return refreshToken;
	}
	public String getOpenId() {
		return openId;
	}
	public String getScope() {
		return scope;
	}
	public String getUnionId() {
		return unionId;
	}
	public String getAccessToken() {
		return accessToken;
	}
	public int getErrCode() {
		return errCode;
	}
	public String getErrMsg() {
		return errMsg;
	}

}
