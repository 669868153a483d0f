/*
 * Holds the room id and the "image" string that Gson reads from a socket message's "rid" and
 * "image" keys; it is a plain Serializable, not a SocketBaseResponse subclass.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrawGuessPostImageResponse implements Serializable {
    private static final long serialVersionUID = -1256657386249058619L;

    @SerializedName("rid")
    private String roomId;

    @SerializedName("image")
    private String imageUrl;

    public String getRoomId() {
        return roomId;
    }


    public String getImageUrl() {
        return imageUrl;
    }
}
