/*
 * Gson model of a user status update. It keeps uid and ctime as raw strings and status as an int,
 * with no parsing.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class UserStatusInfo {

    @SerializedName("uid")
    public String uid;
    @SerializedName("t")
    public String type;
    @SerializedName("status")
    public int status;
    @SerializedName("ctime")
    public String ctime;


}
