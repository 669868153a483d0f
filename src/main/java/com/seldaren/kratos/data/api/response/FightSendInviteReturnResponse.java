/*
 * Gson-mapped reply with a status code and a message read from JSON key c into msg.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightSendInviteReturnResponse implements Serializable{

    @SerializedName("code")
    public int code;

    @SerializedName("c")
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
