/*
 * Gson-mapped WeChat payment notification reply that keeps only the return code and message. Both
 * fields are protected and read through getters.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data class 微信支付 回调Response
 */
public class WeChatPayNotifyResponse implements Serializable {

	private static final long serialVersionUID = -2509412626950771946L;

	@SerializedName("return_code")
	protected String code;
	
	@SerializedName("return_msg")
	protected String message;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
	
}
