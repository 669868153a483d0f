/*
 * Request to invite one user to a fight in a room, serialized under the keys t, rid and
 * invitedUserId.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class FightInvitedUserRequest implements Serializable {

    @SerializedName("t") public final String type = MessageType.FIGHT_INVITER.getContent();

    @SerializedName("rid") public final String rid;

    /**
     * A long here, while other requests in this package carry user ids as int.
     */
    @SerializedName("invitedUserId") public final long invitedUserId;


    public FightInvitedUserRequest(String rid, long invitedUserId) {
        this.rid = rid;
        this.invitedUserId = invitedUserId;
    }

}
