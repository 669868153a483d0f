/*
 * Holds a code and a content string read by their field names. It has no SerializedName keys and
 * does not extend SocketBaseResponse.
 */
package com.seldaren.kratos.data.api.socket.response;

import java.io.Serializable;

public class BankerChangeResponse implements Serializable {
    private static final long serialVersionUID = 1434257357704804665L;

    private int code;
    private String content;

    public String getContent() {
        return content;
    }


    public int getCode() {
        return code;
    }
}
