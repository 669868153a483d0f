/*
 * Holds a Group read from "group" and a user id read from "uid". Only getters exist, so
 * deserialization is the only way to fill them.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KickMemberFromGroupResponse implements Serializable {
    private static final long serialVersionUID = -2188106194416580676L;

    @SerializedName("group")
    private Group group;
    @SerializedName("uid")
    private int userId;

    public Group getGroup() {
        return group;
    }

    public int getUserId() {
        return userId;
    }
}
