package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a HandselCount, with the fields its mappers and proxies read.
public class RealmHandselCount extends RealmObject {

    @PrimaryKey
    private int clientTaskId;
    private int userCount;
    private int roomCount;
    private int blueDiamond;

    public RealmHandselCount() {
    }

    public RealmHandselCount(int clientTaskId, int userCount, int roomCount, int blueDiamond) {
        this.clientTaskId = clientTaskId;
        this.userCount = userCount;
        this.roomCount = roomCount;
        this.blueDiamond = blueDiamond;
    }

    public int getClientTaskId() {
        return clientTaskId;
    }

    public void setClientTaskId(int clientTaskId) {
        this.clientTaskId = clientTaskId;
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
