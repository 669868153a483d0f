/*
 * A follow-history entry that Gson can fill from JSON and that converts to and from
 * RealmFollowHistory. realmValueOf builds one from a Realm object, and getRealmData builds a new
 * Realm object from this one. Both copy six fields and leave out roomCoverList.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmFollowHistory;

import java.util.List;

public class FollowHistory {
    @SerializedName("tn")
    public int tn;
    @SerializedName("desc")
    public String desc;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("nn")
    public int nn;
    @SerializedName("userId")
    public int userId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("roomCoverList")
    public List<String> roomCoverList;

    /**
     * Sets the six scalar fields; roomCoverList stays null until setRoomCoverList is called or
     * Gson fills it.
     */
    public FollowHistory(int tn, String desc, String nickName, int nn, int userId, String avatar) {
        this.tn = tn;
        this.desc = desc;
        this.nickName = nickName;
        this.nn = nn;
        this.userId = userId;
        this.avatar = avatar;
    }

    /**
     * Reads each getter of the Realm object and passes the values in constructor order, so the
     * result has a null roomCoverList.
     */
    public static FollowHistory realmValueOf(RealmFollowHistory history) {
        return new FollowHistory(history.getTn(), history.getDesc(), history.getNickName(), history.getNn(),history.getUserId(),history.getAvatar());
    }

    public int getTn() {
        return tn;
    }

    public void setTn(int tn) {
        this.tn = tn;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getNn() {
        return nn;
    }

    public void setNn(int nn) {
        this.nn = nn;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getRoomCoverList() {
        return roomCoverList;
    }

    public void setRoomCoverList(List<String> roomCoverList) {
        this.roomCoverList = roomCoverList;
    }

    /**
     * Creates a fresh RealmFollowHistory on each call, passing tn, desc, nickName, nn, userId and
     * avatar in that order; roomCoverList is not carried over.
     */
    public RealmFollowHistory getRealmData() {
        return new RealmFollowHistory(tn,desc,nickName,nn,userId,avatar);
    }

}
