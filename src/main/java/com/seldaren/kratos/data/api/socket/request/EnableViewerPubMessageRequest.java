/*
 * Socket message that names a user and a room for the enable-public-message action, serialized
 * under the keys t, uid and rid.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

public class EnableViewerPubMessageRequest implements Serializable {
    private static final long serialVersionUID = 4815633393474160036L;

    /**
     * Set from MessageType when the object is built, so each instance built here carries the same
     * "t" tag.
     */
    @SerializedName("t") private final String type = MessageType.ENABLE_PUB_MESSAGE.getContent();
    @SerializedName("uid") private final int userId;
    @SerializedName("rid") private final String roomId;

    public EnableViewerPubMessageRequest(int userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }
}
