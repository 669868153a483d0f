/*
 * Requests friends between a begin value and an end value, sent as b and e, along with a nickname
 * string under "nick".
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class GetFriendsRequest implements Serializable {

    /**
     * Unlike most requests here, these fields are not final, though nothing in the class changes
     * them.
     */
    @SerializedName("t") private String type = MessageType.GET_FRIENDS.getContent();

    @SerializedName("b") private int begin;

    @SerializedName("e") private int end;

    @SerializedName("nick") private String nick;

    public GetFriendsRequest(int begin, int end, String nick) {
        this.begin = begin;
        this.end = end;
        this.nick = nick;
    }

}
