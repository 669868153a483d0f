/*
 * Request to look up a user by name for a fight in the given room, sent under the keys t, rid and
 * userName.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class FightSearchUserRequest implements Serializable {

    private static final long serialVersionUID = -6614052315067189622L;

    @SerializedName("t") private final String type = MessageType.FIGHTSEARCHUSER.getContent();

    @SerializedName("rid") private final String rid;

    /**
     * Passed as given, with no trimming or empty check.
     */
    @SerializedName("userName") private final String userName;

    public FightSearchUserRequest(String rid, String userName) {
        this.rid = rid;
        this.userName = userName;
    }
}
