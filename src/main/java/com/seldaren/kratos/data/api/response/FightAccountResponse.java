/*
 * Gson-mapped message carrying a status code and text, bout and nextBout, a beaten value and three
 * Integer-keyed maps.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class FightAccountResponse implements Serializable{

    @SerializedName("code")
    public int code;

    @SerializedName("c")
    public String content;

    @SerializedName("bout")
    public int bout;

    @SerializedName("beaten")
    public int beaten;

    /**
     * Gson turns the JSON object's string keys into Integer keys. A key that is not a number makes
     * parsing fail.
     */
    @SerializedName("times")
    public Map<Integer, Integer> times;

    @SerializedName("coins")
    public Map<Integer, Long> coins;

    @SerializedName("accounts")
    public Map<Integer, Long> accounts;

    @SerializedName("nextBout")
    public int nextBout;

    @SerializedName("rid")
    public String roomId;

    /**
     * The JSON key t lands in type, which has no getter and is read as a public field.
     */
    @SerializedName("t")
    public String type;

    public String getContent() {
        return content;
    }

    public int getCode() {
        return code;
    }

    public int getBeaten() {
        return beaten;
    }

    public Map<Integer, Integer> getTimes() {
        return times;
    }

    public Map<Integer, Long> getCoins() {
        return coins;
    }

    public int getNextBout() {
        return nextBout;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getBout() {
        return bout;
    }

    public Map<Integer, Long> getAccounts() {
        return accounts;
    }
}
