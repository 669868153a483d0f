/*
 * Server alert for one user. uid fills userId, desc fills description, and title and icon use
 * their field names as keys.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class ServerAlertResponse extends SocketBaseResponse {
    /**
     * Held as an int, so an absent uid reads as 0.
     */
    @SerializedName("uid")
    private int userId;
    private String title;
    @SerializedName("desc")
    private String description;
    private String icon;

    public int getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
