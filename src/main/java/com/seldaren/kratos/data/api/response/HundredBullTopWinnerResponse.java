/*
 * Holds one top-winner entry read from the "name" and "win" keys; both are strings and only
 * getters exist.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HundredBullTopWinnerResponse implements Serializable  {
    @SerializedName("name")
    private String name;
    @SerializedName("win")
    private String win;

    public String getName() {
        return name;
    }

    public String getWin() {
        return win;
    }
}
