/*
 * Holds a story attitude message: the sender's id, nickname and avatar, the chat type, the
 * creation time, the text, and the title, picture, story id and attitude. Getters return the
 * parsed values unchanged. Numbers default to 0 and strings to null when keys are missing.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LiveStoryAttitudeResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 2204083544760850077L;

    @SerializedName("local_id")
    private String localId;
    @SerializedName("from_id")
    private int fromId;
    @SerializedName("from_nick")
    private String fromNick;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("chattype")
    private int chatType;
    @SerializedName("ctime")
    private long createTime;
    /**
     * Read from "msg", not "content" or "c" as in the other responses.
     */
    @SerializedName("msg")
    private String content;
    /**
     * Read from the short key "fs", which LiveStoryResponse and LiveAlertResponse expose under the
     * name fs.
     */
    @SerializedName("fs")
    private int fromSystem;
    @SerializedName("title")
    private String title;
    @SerializedName("pic")
    private String pic;
    @SerializedName("story_id")
    private int storyId;
    @SerializedName("attitude")
    private int attitude;

    public String getLocalId() {
        return localId;
    }

    public int getFromId() {
        return fromId;
    }

    public String getFromNick() {
        return fromNick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getChatType() {
        return chatType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public int getFromSystem() {
        return fromSystem;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public int getStoryId() {
        return storyId;
    }

    public int getAttitude() {
        return attitude;
    }
}
