/*
 * Holds the fields of a red envelope sent into a room. The public constructor converts its
 * arguments into wire form, and a protected constructor leaves every field unset for subclasses
 * and Gson. The fields are not final, which lets Gson fill them when parsing the echoed envelope.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Sends a red envelope into a room. The message kind ("t") is given by the caller.
 * SendPacketResponse extends it, so the envelope the server echoes back carries the same fields.
 */
public class SendRedPacketRequest implements Serializable {
    private static final long serialVersionUID = 6287305521938403117L;

    @SerializedName("t")
    private String messageType;
    @SerializedName("rid")
    private String roomId;
    /**
     * Kind of envelope; 1 pays out game coins.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("value")
    private String value;
    @SerializedName("amount")
    private String amount;
    @SerializedName("title")
    private String title;

    /**
     * As SocketManager.sendRedEnvelope calls it: the whole sum, the kind, the description (sent as
     * the title) and the number of shares.
     */
    public SendRedPacketRequest(String messageType, String roomId, int allMoney, String type, String title, String amount) {
        this.messageType = messageType;
        this.roomId = roomId;
        // Integer.parseInt throws NumberFormatException if the kind string is not a decimal
        // integer, so the request is never built.
        this.type = Integer.parseInt(type);
        // Sent as a decimal string: allMoney 500 becomes "500".
        this.value = String.valueOf(allMoney);
        this.amount = amount;
        this.title = title;
    }

    protected SendRedPacketRequest() {
    }

    public String getTitle() {
        return title;
    }
}
