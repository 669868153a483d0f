/*
 * Starts dealing cards in a Hundred Bull room for a given bout, sending rid and bout as integers.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class HundredBullStartDealPokerRequest implements Serializable {

    @SerializedName("t") private final String type = MessageType.HUNDRED_BULL_DEAL_POKER.getContent();
    @SerializedName("rid") private final int rid;
    /**
     * The bout number is passed through unchanged; nothing here checks it.
     */
    @SerializedName("bout") private final int bout;

    public HundredBullStartDealPokerRequest(int rid, int bout) {
        this.rid = rid;
        this.bout = bout;
    }
}
