/*
 * Socket response for a user being sealed, with the user id, title and description. Unlike
 * UserSealedResponse it has no room id.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * 用户被封印
 */

public class UserSealedNormalResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -3599663275223475827L;

    @SerializedName("uid") protected int userId;
    @SerializedName("title") protected String title;
    @SerializedName("desc") protected String description;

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
