/*
 * A read-only record of one attitude value, the userId it belongs to and that user's nickName,
 * filled by Gson from keys of the same names.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

public class Attitudes {
    @SerializedName(value = "attitude")
    private int attitude;

    @SerializedName(value = "userId")
    private int userId;

    @SerializedName(value = "nickName")
    private String nickName;

    public int getAttitude() {
        return attitude;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }
}
