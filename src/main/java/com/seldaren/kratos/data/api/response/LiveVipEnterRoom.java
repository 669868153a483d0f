/*
 * Read-only holder filled from the JSON keys "avatar" and "nick". Getters are its only accessors.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveVipEnterRoom implements Serializable {

    @SerializedName(value = "avatar")
    private String avatar;

    /**
     * The JSON key "nick" lands in this field, so getName returns the nick value.
     */
    @SerializedName(value = "nick")
    private String name;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

}
