/*
 * Gson-mapped notice holding a user ID, rid, kickout value, bout and type t. The JSON keys
 * leaveUId and leaveRId land in uid and rid.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

public class FightCloseResponse {

    @SerializedName("leaveUId")
    public int uid;

    @SerializedName("leaveRId")
    public String rid;

    @SerializedName("kickout")
    public int kickout;

    @SerializedName("bout")
    public int bout;

    /**
     * Has no getter; read the public field directly.
     */
    @SerializedName("t")
    public String type;

    public int getBout() {
        return bout;
    }

    public String getRid() {
        return rid;
    }

    public int getUid() {
        return uid;
    }

    public int getKickout() {
        return kickout;
    }
}
