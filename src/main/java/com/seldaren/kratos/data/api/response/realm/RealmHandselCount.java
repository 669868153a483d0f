/*
 * Holds four integer counts for one user as a Realm object keyed by userId. There is at most one
 * stored row per user, and a later write for the same userId targets that row and does not add to
 * its counts.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a HandselCount, with the fields its mappers and proxies read.
public class RealmHandselCount extends RealmObject {

    @PrimaryKey
    private int userId;
    private int userCount;
    private int roomCount;
    private int blueDiamond;

    public RealmHandselCount() {
    }

    /**
     * All four parameters are ints, taken in the order userId, userCount, roomCount, blueDiamond.
     * Swapped arguments compile without error and land in the wrong fields.
     */
    public RealmHandselCount(int userId, int userCount, int roomCount, int blueDiamond) {
        this.userId = userId;
        this.userCount = userCount;
        this.roomCount = roomCount;
        this.blueDiamond = blueDiamond;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public int getBlueDiamond() {
        return blueDiamond;
    }

    public void setBlueDiamond(int blueDiamond) {
        this.blueDiamond = blueDiamond;
    }
}
