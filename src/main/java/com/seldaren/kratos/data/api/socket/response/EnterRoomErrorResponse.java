/*
 * Gson fills this from an enter-room error message; only roomId sits behind a getter, and callers
 * read the other public fields directly.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class EnterRoomErrorResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 5115952851665285131L;

    @SerializedName("rid")
    protected String roomId;
    @SerializedName("owner_avatar")
    public String ownerAvatar;
    @SerializedName("all_num")
    public int allNum;
    @SerializedName("like_num")
    public int likeNum;
    /**
     * "duration" arrives as a string and "duration_in_second" separately as an int; both are kept
     * as sent, with no conversion between them.
     */
    @SerializedName("duration")
    public String duration;
    @SerializedName("duration_in_second")
    public int durationInSecond;
    @SerializedName("c")
    public String content;
    @SerializedName("first")
    public int first;

    public String getRoomId() {
        return roomId;
    }
}
