/*
 * Socket response for a user being sealed in a room. It holds the room id as a string, the user id
 * as an int, and a title and description, all reachable only through getters.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class UserSealedResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 809973859490087112L;
    @SerializedName("rid") protected String roomId;
    @SerializedName("uid") protected int userId;
    @SerializedName("title") protected String title;
    @SerializedName("desc") protected String description;

    public String getRoomId() {
        return roomId;
    }

    public int getUserId() {
        return userId;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
