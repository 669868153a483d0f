/*
 * Asks to step down as banker in a Hundred Bull room, sending the tag and the room id.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class HundredBullBankerDownRequest implements Serializable {

    private static final long serialVersionUID = -6614052315067189622L;

    @SerializedName("t") private final String type = MessageType.HUNDRED_BULL_BANKER_DOWN.getContent();
    /**
     * The room id is an int here, while most requests in this package send it as a String.
     */
    @SerializedName("rid") private final int rid;

    public HundredBullBankerDownRequest(int rid) {
        this.rid = rid;
    }
}
