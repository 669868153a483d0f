/*
 * Plain Serializable holder, not a socket envelope, with four text fields. None has a
 * SerializedName, so with Gson each JSON key must match its field name exactly.
 */
package com.seldaren.kratos.data.api.socket.response;

import java.io.Serializable;

public class PushResponse implements Serializable {
    private static final long serialVersionUID = 2946512013267009580L;

    private String uri;
    private String nickName;
    private String avatar;
    private String roomDesc;

    public String getUri() {
        return uri;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRoomDesc() {
        return roomDesc;
    }
}
