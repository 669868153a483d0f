/*
 * Describes one matched contact as a user id, a contact string, a status int and a follow int. It
 * can come from JSON or from the constructor.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 当前用户-平台已注册的手机号联系人
 */
public class MatchContactsResponse implements Serializable {

    /**
     * Fixing this value keeps older serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName(value = "userId")
    private int userId;

    @SerializedName(value = "userContact")
    private String userContact;

    @SerializedName(value = "userStatus")
    private int userStatus;

    @SerializedName(value = "follow")
    private int follow;

    /**
     * Lets code build instances without JSON. userContact is stored without a null check. With no
     * setters, the values cannot be changed from outside afterwards.
     */
    public MatchContactsResponse(int userId, String userContact, int userStatus, int follow) {
        this.userId = userId;
        this.userContact = userContact;
        this.userStatus = userStatus;
        this.follow = follow;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserContact() {
        return userContact;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public int getFollow() {
        return follow;
    }

}
