/*
 * Gson-mapped reward status: a coin amount, total and remaining seconds, and an nth maximum and
 * remaining pair. The coin and seconds fields have setters, while nthMax and nthLeft can be read
 * only.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

public class UserRewardInfo {

    @SerializedName("coins")
    private long coins;


    @SerializedName("secondsTotal")
    private int secondsTotal;

    @SerializedName("leftSeconds")
    private int leftSeconds;//剩余秒数

    public long getCoins() {
        return coins;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public int getSecondsTotal() {
        return secondsTotal;
    }

    public void setSecondsTotal(int secondsTotal) {
        this.secondsTotal = secondsTotal;
    }

    public int getLeftSeconds() {
        return leftSeconds;
    }

    public void setLeftSeconds(int leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public int getNthMax() {
        return nthMax;
    }

    public int getNthLeft() {
        return nthLeft;
    }

    /**
     * Declared after the getters, which has no effect; Gson maps the field by this annotation
     * whatever its position.
     */
    @SerializedName("nthMax")
    private int nthMax;
    @SerializedName("nthLeft")
    private int nthLeft;
}
