/*
 * Gson-mapped reply holding only a status code and its text, with the text taken from JSON key c.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightInvitedUserResponse implements Serializable{

    @SerializedName("code")
    public int code;

    @SerializedName("c")
    public String content;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
