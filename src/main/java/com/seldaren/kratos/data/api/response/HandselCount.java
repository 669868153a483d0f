/*
 * Holds three counts mapped from JSON and converts them to and from the RealmHandselCount storage
 * record.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmHandselCount;

import java.io.Serializable;

public class HandselCount implements Serializable {
    private static final long serialVersionUID = -4873101542728105369L;
    @SerializedName("userCount")
    private int userCount;

    @SerializedName("roomCount")
    private int roomCount;

    @SerializedName("blueDiamond")
    private int blueDiamond;

    /**
     * Leaves all three counts at 0 until setters are called.
     */
    public HandselCount() {
    }

    public HandselCount(int userCount, int roomCount, int blueDiamond) {
        this.userCount = userCount;
        this.roomCount = roomCount;
        this.blueDiamond = blueDiamond;
    }

    public static HandselCount realmValueOf(RealmHandselCount realmHandselUserCount) {
        return new HandselCount(realmHandselUserCount.getUserCount(), realmHandselUserCount.getRoomCount(), realmHandselUserCount.getBlueDiamond());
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

    /**
     * The clientTaskId comes from the caller and goes only into the stored record; this object
     * keeps no such id and realmValueOf does not read it back, so the id used when writing cannot
     * be recovered from a HandselCount.
     */
    public RealmHandselCount getRealmData(int clientTaskId) {
        return new RealmHandselCount(clientTaskId, userCount, roomCount, blueDiamond);
    }
}
