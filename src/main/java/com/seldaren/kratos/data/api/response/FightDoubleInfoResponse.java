/*
 * Gson-mapped reply with a status code, text from JSON key c, the bout and a times count.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightDoubleInfoResponse implements Serializable{

    @SerializedName("code")
    public int code;

    @SerializedName("c")
    public String content;

    @SerializedName("bout")
    public int bout;

    /**
     * A single int here, unlike the Integer-keyed times map in FightAccountResponse.
     */
    @SerializedName("times")
    public int times;

    public int getBout() {
        return bout;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public int getTimes() {
        return times;
    }
}
