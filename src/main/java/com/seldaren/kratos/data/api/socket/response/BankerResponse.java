/*
 * Holds an integer user id from "uid", on top of the SocketBaseResponse fields.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class BankerResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 1996398138990125831L;

    @SerializedName("uid")
    private int userId;

    public int getUserId() {
        return userId;
    }
}
