/*
 * Reply to a fight invitation, sending the replying user and room, the invite token, the inviting
 * user and a result code. The fields are public and final, so they can be read directly.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class FightInvitedHandlerRequest implements Serializable {

    @SerializedName("t") public final String type = MessageType.FIGHT_INVITE_HANDLER.getContent();

    @SerializedName("rid") public final String rid;

    @SerializedName("uid") public final int uid;

    @SerializedName("inviteToken") public final String inviteToken;

    @SerializedName("inviteUserId") public final int inviteUserId;

    /**
     * An integer result passed through unchanged; this class defines no meaning for its values.
     */
    @SerializedName("result") public final int result;


    public FightInvitedHandlerRequest(int uid, String rid, String inviteToken, int inviteUserId, int result) {
        this.rid = rid;
        this.uid = uid;
        this.inviteToken = inviteToken;
        this.inviteUserId = inviteUserId;
        this.result = result;
    }

}
