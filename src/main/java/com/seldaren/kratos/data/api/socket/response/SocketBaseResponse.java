/*
 * Base of the socket message types. Gson fills the two raw fields, which subclasses read as
 * protected members. The getters turn those fields into MessageType and ResponseCode on every
 * call, and the setters store raw values.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

/**
 * Envelope of a socket message: the message kind ("t") and its result code ("code").
 */
public class SocketBaseResponse implements Serializable {
    private static final long serialVersionUID = 3216547205611874312L;

    @SerializedName("t")
    protected String type;
    @SerializedName("code")
    protected int code;

    /**
     * Null when the message carried no "t"; an unknown kind is MessageType.NONE.
     */
    public MessageType getType() {
        return type == null ? null : MessageType.contentValueOf(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A missing code reads as 0 and so maps to OK. A number with no matching constant, such as 30,
     * maps to UNKNOWN.
     */
    public ResponseCode getCode() {
        return ResponseCode.codeValueOf(code);
    }

    public void setCode(int code) {
        this.code = code;
    }
}
