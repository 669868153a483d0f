/*
 * Holds story notification fields: the chat type, the publisher flag, a long timestamp from
 * "ctime", the unread count, fs, and the sender's id, avatar and nickname.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LiveStoryResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 1516820558818747474L;

    @SerializedName("chattype")
    private int chattype;
    /**
     * This key is camelCase, unlike the snake_case keys in the other responses, so it must match
     * the JSON exactly.
     */
    @SerializedName("isPublisher")
    private int isPublisher;
    /**
     * Long, from "ctime". It defaults to 0 when absent.
     */
    @SerializedName("ctime")
    private long timestamp;
    @SerializedName("unread")
    private int unread;
    @SerializedName("fs")
    private int fs;
    @SerializedName("from_id")
    private int fromId;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("from_nick")
    private String nickName;

    public int getChattype() {
        return chattype;
    }

    public int getIsPublisher() {
        return isPublisher;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getUnread() {
        return unread;
    }

    public int getFs() {
        return fs;
    }

    public int getFromId() {
        return fromId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }
}
