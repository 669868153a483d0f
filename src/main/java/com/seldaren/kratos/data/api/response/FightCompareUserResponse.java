/*
 * Gson-mapped holder for a single invitedUserId, which stays 0 when the JSON omits that key.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FightCompareUserResponse implements Serializable {

    @SerializedName("invitedUserId")
    public int invitedUserId;

    public int getInvitedUserId() {
        return invitedUserId;
    }

    public void setInvitedUserId(int invitedUserId) {
        this.invitedUserId = invitedUserId;
    }
}
