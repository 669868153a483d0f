package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Sends a red envelope into a room. The message kind ("t") is given by the caller.
 */
public class SendRedPacketRequest implements Serializable {
    private static final long serialVersionUID = 6287305521938403117L;

    @SerializedName("t")
    private final String type;
    @SerializedName("rid")
    private final String roomId;
    @SerializedName("allmoney")
    private final int allMoney;
    @SerializedName("type")
    private final String packetType;
    @SerializedName("value")
    private final String value;
    @SerializedName("amount")
    private final String amount;

    public SendRedPacketRequest(String type, String roomId, int allMoney, String packetType, String value, String amount) {
        this.type = type;
        this.roomId = roomId;
        this.allMoney = allMoney;
        this.packetType = packetType;
        this.value = value;
        this.amount = amount;
    }
}
