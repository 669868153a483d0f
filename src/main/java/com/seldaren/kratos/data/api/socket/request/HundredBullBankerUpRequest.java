/*
 * Asks to become banker in a Hundred Bull room, sending the tag and an integer room id.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class HundredBullBankerUpRequest implements Serializable {

    private static final long serialVersionUID = -6614052315067189622L;

    @SerializedName("t") private final String type = MessageType.HUNDRED_BULL_BANKER_UP.getContent();
    /**
     * Kept as an int, so the JSON "rid" is a number rather than a string.
     */
    @SerializedName("rid") private final int rid;

    public HundredBullBankerUpRequest(int rid) {
        this.rid = rid;
    }
}
