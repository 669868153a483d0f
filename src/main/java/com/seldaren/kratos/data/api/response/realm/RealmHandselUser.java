/*
 * Holds one record of a user, an amount and a linked RealmUser as a Realm object. The primary key
 * is userId, not handselUserId. Two records with the same userId but different handselUserId
 * values therefore map to the same stored row.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a HandselUser, with the fields its mappers and proxies read.
public class RealmHandselUser extends RealmObject {

    /**
     * Not the key, so this value may repeat across stored rows. Realm does not enforce uniqueness
     * on it.
     */
    private int handselUserId;
    @PrimaryKey
    private int userId;
    private int blueDiamond;
    private RealmUser userBasicInfo;

    public RealmHandselUser() {
    }

    /**
     * The three leading int parameters run handselUserId, userId, blueDiamond. Swapping the first
     * two compiles but changes which field becomes the primary key.
     */
    public RealmHandselUser(int handselUserId, int userId, int blueDiamond, RealmUser userBasicInfo) {
        this.handselUserId = handselUserId;
        this.userId = userId;
        this.blueDiamond = blueDiamond;
        this.userBasicInfo = userBasicInfo;
    }

    public int getHandselUserId() {
        return handselUserId;
    }

    public void setHandselUserId(int handselUserId) {
        this.handselUserId = handselUserId;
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

    public RealmUser getUserBasicInfo() {
        return userBasicInfo;
    }

    public void setUserBasicInfo(RealmUser userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
    }
}
