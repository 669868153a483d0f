/*
 * Gson-filled share target that pairs a numeric type with group info and user info, each read from
 * its own JSON key; it has getters only and no setters.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareTargetModel implements Serializable {

    private static final long serialVersionUID = 2860787477324308644L;
    @SerializedName(value = "type")
    private int type;

    @SerializedName(value = "groupInfo")
    private Group group;

    @SerializedName(value = "userInfo")
    private User userInfo;

    public int getType() {
        return type;
    }

    public Group getGroup() {
        return group;
    }

    public User getUserInfo() {
        return userInfo;
    }
}
