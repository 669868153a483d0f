/*
 * Gson-mapped follow reply in which the JSON keys bf, bfc and user_info land in bothFollow,
 * bothFollowContent and user.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowResponse implements Serializable{

	/**
	 * A fixed serialVersionUID keeps the serialized form's ID stable across field changes.
	 */
	private static final long serialVersionUID = -419011167289102901L;

	@SerializedName("bf")
	public int bothFollow;
	
	@SerializedName("bfc")
	public String bothFollowContent;
	
	@SerializedName("user_info")
	public User user;

	public int getBothFollow() {
		return bothFollow;
	}

	public String getBothFollowContent() {
		return bothFollowContent;
	}

	public User getUser() {
		return user;
	}
	
}
