/*
 * Holds three ints read from the JSON keys id, contineDay and awardCoin; the constructor lets code
 * build one without Gson.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignResponse implements Serializable {

    private static final long serialVersionUID = 4395945786325817684L;
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "contineDay")
    private int contineDay;
    @SerializedName(value = "awardCoin")
    private int awardCoin;

    /**
     * Sets all three values; nothing can change them afterwards, because the class has no setters.
     */
    public SignResponse(int id, int contineDay, int awardCoin) {
        this.id = id;
        this.contineDay = contineDay;
        this.awardCoin = awardCoin;
    }

    public int getId() {
        return id;
    }

    public int getContineDay() {
        return contineDay;
    }

    public int getAwardCoin() {
        return awardCoin;
    }
}
