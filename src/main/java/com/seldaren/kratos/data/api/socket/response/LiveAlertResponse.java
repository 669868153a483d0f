/*
 * Holds an alert message read from the socket. Several keys differ from the field names:
 * "from_nick" is nickName, "ctime" is time, "desc" is description, and "key_desc" is
 * keyDescription. Every field has only a getter, so the object is read-only after parsing. Numbers
 * default to 0 and strings to null when their keys are missing.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LiveAlertResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 2695046637316479250L;

    @SerializedName("local_id")
    private String localId;
    @SerializedName("from_id")
    private int fromId;
    @SerializedName("from_nick")
    private String nickName;
    @SerializedName("avatar")
    private String avatar;
    /**
     * Long, so a "ctime" larger than int range still parses. If the key is absent, the value is 0.
     */
    @SerializedName("ctime")
    private long time;
    @SerializedName("chattype")
    private int chatType;
    /**
     * Both image sizes read 0 when "width" or "height" is absent, so callers cannot tell a missing
     * size from a zero size.
     */
    @SerializedName("width")
    private int imageWidth;
    @SerializedName("height")
    private int imageHeight;
    @SerializedName("fs")
    private int fs;
    @SerializedName("pic")
    private String pic;
    @SerializedName("desc")
    private String description;
    @SerializedName("key_desc")
    private String keyDescription;
    @SerializedName("title")
    private String title;
    @SerializedName("unread")
    private int unread;

    public String getLocalId() {
        return localId;
    }

    public int getFromId() {
        return fromId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getTime() {
        return time;
    }

    public int getChatType() {
        return chatType;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getFs() {
        return fs;
    }

    public String getPic() {
        return pic;
    }

    public String getDescription() {
        return description;
    }

    public String getKeyDescription() {
        return keyDescription;
    }

    public String getTitle() {
        return title;
    }

    public int getUnread() {
        return unread;
    }
}
