/*
 * Request carrying fight settings for a room: a role and a guide value, both numbers whose
 * meanings are not defined here.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class FightSettingRequest implements Serializable {

    private static final long serialVersionUID = -6614052315067189622L;

    @SerializedName("t") private final String type = MessageType.FIGHTSETTING.getContent();

    @SerializedName("rid") private final String rid;

    @SerializedName("role") private final int role;

    @SerializedName("guide") private final long guide;


    /**
     * role is an int and guide is a long; both are written as JSON numbers without validation.
     */
    public FightSettingRequest(String rid, int role, long guide) {
        this.rid = rid;
        this.role = role;
        this.guide = guide;
    }
}
