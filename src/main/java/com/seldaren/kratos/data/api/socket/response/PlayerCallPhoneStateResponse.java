/*
 * Socket message carrying a title and a description, read from the title and desc keys, on top of
 * the envelope's kind and code.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class PlayerCallPhoneStateResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 2022045281386293265L;

    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
