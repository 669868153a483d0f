/*
 * Red-packet receipt comment tagged RECEIVE_RED_PACKET, exposing the user id as a String and the
 * nick as public fields.
 */
package com.seldaren.kratos.data.api;

import java.io.Serializable;

public class LiveRedPacketData extends LiveCommentData implements Serializable {
    public static final long serialVersionUID = -2162381374355940890L;

    public String userNick;
    public String userId;

    public LiveRedPacketData(String userId, String userNick) {
        super(CommentType.RECEIVE_RED_PACKET);
        this.userId = userId;
        this.userNick = userNick;
    }
}
