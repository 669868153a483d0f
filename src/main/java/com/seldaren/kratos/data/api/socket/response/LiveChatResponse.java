/*
 * Holds a chat line and its sender: the room, the content from "c", the sender's id and nickname,
 * and the sender's grade and vip values. The flags come from "is_assist" and "is_perm_assist".
 * Numbers default to 0 when their keys are missing.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * A public chat line in a room.
 */
public class LiveChatResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 212554596723641794L;

    @SerializedName("rid")
    private String roomId;
    @SerializedName("c")
    private String content;
    @SerializedName("from_id")
    private int fromUserId;
    @SerializedName("from_nick")
    private String fromUserNick;
    @SerializedName("grade")
    private int grade;
    @SerializedName("vip")
    private int vip;
    /**
     * Both flags are plain ints, not booleans, so the values are passed on exactly as the server
     * sends them.
     */
    @SerializedName("is_assist")
    private int isAssist;
    @SerializedName("is_perm_assist")
    private int isPermAssist;

    public String getRoomId() {
        return roomId;
    }

    public String getContent() {
        return content;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getFromUserNick() {
        return fromUserNick;
    }

    public int getGrade() {
        return grade;
    }

    public int getVip() {
        return vip;
    }

    public int getIsAssist() {
        return isAssist;
    }

    public int getIsPermAssist() {
        return isPermAssist;
    }
}
