/*
 * Gson-mapped reply with a status code and the text from JSON key c; these default to 0 and null
 * when absent.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightReadyResponse implements Serializable{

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
