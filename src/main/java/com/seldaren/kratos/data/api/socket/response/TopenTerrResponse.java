/*
 * Top-spender notice parsed by Gson. One class serves two message kinds, and getRankJoinType tells
 * them apart by reading the envelope kind.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

/**
 * A top spender entered the room or rose in the room's top list.
 */
public class TopenTerrResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 3278808634192779719L;

    @SerializedName("nick")
    private String nick;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("room_top_handsel")
    private int roomTopHandsel;

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRoomTopHandsel() {
        return roomTopHandsel;
    }


    /**
     * Entering the room ("topenterr") plays the join banner; a top-up notice ("tophup") plays the
     * rank-up banner.
     */
    public RankJoinType getRankJoinType() {
        // Any kind other than TOPHUP gives JOIN. This includes a null type when "t" was missing,
        // and NONE for an unknown kind.
        return getType() == MessageType.TOPHUP ? RankJoinType.UP : RankJoinType.JOIN;
    }

    public enum RankJoinType {
        JOIN,
        UP
    }
}
