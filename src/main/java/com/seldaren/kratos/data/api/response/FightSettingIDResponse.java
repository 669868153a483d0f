/*
 * Gson-mapped reply with code, role and guide. Only code has a getter, so role and guide are read
 * as public fields.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightSettingIDResponse implements Serializable {

    @SerializedName("code")
    public int code;

    @SerializedName("role")
    public int role;

    @SerializedName("guide")
    public long guide;

    public int getCode() {
        return code;
    }
}
