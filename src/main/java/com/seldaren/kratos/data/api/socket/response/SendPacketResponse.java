/*
 * Models a red-packet message by extending SendRedPacketRequest, so Gson fills the inherited
 * fields along with the keys declared here. The eight added fields are public and also have
 * getters but no setters; code is a String, while grade and vip are ints. A superclass field with
 * one of these JSON names would make Gson reject the class for duplicate fields.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.request.SendRedPacketRequest;

import java.io.Serializable;

public class SendPacketResponse extends SendRedPacketRequest implements Serializable {

    private static final long serialVersionUID = -64565456448357880L;
    @SerializedName("from_id")
   public String fromId;
    @SerializedName("from_nick")
   public String fromNick;
    @SerializedName("avatar")
   public String avatar;
    @SerializedName("redenvid")
   public String redenvid;
    @SerializedName("code")
   public String code;
    @SerializedName("prompt")
   public String prompt;
    @SerializedName("grade")
   public int grade;
    @SerializedName("vip")
   public int vip;

    public String getFromId() {
        return fromId;
    }

    public String getFromNick() {
        return fromNick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRedenvid() {
        return redenvid;
    }

    public String getCode() {
        return code;
    }

    public String getPrompt() {
        return prompt;
    }

    public int getGrade() {
        return grade;
    }

    public int getVip() {
        return vip;
    }
}
