package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;

// Realm model: the stored form of a HandselUser, with the fields its mappers and proxies read.
public class RealmHandselUser extends RealmObject {

    private int clientTaskId;
    private int userId;
    private int blueDiamond;
    private RealmUser userBasicInfo;

    public RealmHandselUser() {
    }

    public RealmHandselUser(int clientTaskId, int userId, int blueDiamond, RealmUser userBasicInfo) {
        this.clientTaskId = clientTaskId;
        this.userId = userId;
        this.blueDiamond = blueDiamond;
        this.userBasicInfo = userBasicInfo;
    }

    public int getClientTaskId() {
        return clientTaskId;
    }

    public void setClientTaskId(int clientTaskId) {
        this.clientTaskId = clientTaskId;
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
