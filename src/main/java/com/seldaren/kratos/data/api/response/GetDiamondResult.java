/*
 * Holds two int values from a result, an invite user id and a praise value, each with a plain
 * getter and setter.
 */
package com.seldaren.kratos.data.api.response;

public class GetDiamondResult {

    private int inviteUserId;
    private int praise;

    public int getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(int inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }
}
