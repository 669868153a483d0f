/*
 * Gson model of a notice about a user in a room. The notice carries a type, the room id as a
 * string, and int status, uid and noalert values.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class RoomUserNotice {
    @SerializedName("t") public String type;
    @SerializedName("rid") public String roomId;
    @SerializedName("status") public int status;
    @SerializedName("uid") public int uid;
    @SerializedName("noalert") public int noAlert;
}
