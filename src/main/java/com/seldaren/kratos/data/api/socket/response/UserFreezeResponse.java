/*
 * Socket response for a user being frozen. It carries room, user, freeze length in hours, a
 * seconds value, and a title and description for display. The fields are protected and read-only
 * through getters, so only Gson or a subclass sets them.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * 用户被封号
 */

public class UserFreezeResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -5516260400631477196L;

    @SerializedName("rid") protected String roomId;
    @SerializedName("uid") protected int    userId;
    /**
     * The Java name frozeHour differs from the JSON key "frozenHour"; the annotation binds them,
     * so renaming the field is safe but changing the key string is not.
     */
    @SerializedName("frozenHour") protected int frozeHour;
    @SerializedName("lastSecond") protected int lastSecond;
    @SerializedName("desc") protected String description;
    @SerializedName("title") protected String title;

    public String getRoomId() {
        return roomId;
    }

    public int getUserId() {
        return userId;
    }

    public int getFrozeHour() {
        return frozeHour;
    }

    public int getLastSecond() {
        return lastSecond;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
