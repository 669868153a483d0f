/*
 * Pairs a user id and a blueDiamond count with an optional nested User, and converts to and from
 * the RealmHandselUser storage record keyed by a caller-supplied task id.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmHandselUser;

import java.io.Serializable;

public class HandselUser implements Serializable {
    private static final long serialVersionUID = 5110160188598698573L;

    @SerializedName("userId")
    private int userId;

    @SerializedName("blueDiamond")
    private int blueDiamond;

    @SerializedName("userBasicInfo")
    private User userBasicInfo;

    public HandselUser(int userId, int blueDiamond, User userBasicInfo) {
        this.userId = userId;
        this.blueDiamond = blueDiamond;
        this.userBasicInfo = userBasicInfo;
    }

    /**
     * A stored record with no user info becomes an instance whose userBasicInfo is null, instead
     * of calling User.realmValueOf on null.
     */
    public static HandselUser realmValueOf(RealmHandselUser realmHandselUser) {
        return new HandselUser(realmHandselUser.getUserId(), realmHandselUser.getBlueDiamond(),
                realmHandselUser.getUserBasicInfo() != null ? User.realmValueOf(realmHandselUser.getUserBasicInfo()) : null);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBlueDiamond() {
        return blueDiamond;
    }

    public void setBlueDiamond(int blueDiamond) {
        this.blueDiamond = blueDiamond;
    }

    public User getUserBasicInfo() {
        return userBasicInfo;
    }

    public void setUserBasicInfo(User userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
    }

    /**
     * Mirrors realmValueOf: a null userBasicInfo is stored as null, so an entry without a user
     * survives a round trip; clientTaskId is not kept on this object.
     */
    public RealmHandselUser getRealmData(int clientTaskId) {
        return new RealmHandselUser(clientTaskId, userId, blueDiamond, userBasicInfo != null ? userBasicInfo.getRealmData() : null);
    }
}
