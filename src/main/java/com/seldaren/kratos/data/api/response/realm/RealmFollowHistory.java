/*
 * Holds one follow-history entry as a Realm object with no primary key: a user id, nickname,
 * avatar, description and the two ints tn and nn. Entries are reached through the ordered list in
 * RealmExploreHistoryList. Without a key, Realm cannot update an entry in place, so saving the
 * same data twice stores two rows.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;

// Realm model: the stored form of a FollowHistory, with the fields its mappers and proxies read.
public class RealmFollowHistory extends RealmObject {

    private int tn;
    private String desc;
    private String nickName;
    private int nn;
    /**
     * This userId is an int, while RealmEmojiPacket keeps its userId as a String.
     */
    private int userId;
    private String avatar;

    public RealmFollowHistory() {
    }

    /**
     * Parameters follow the field order. tn, nn and userId are all ints, so swapping any two of
     * them still compiles.
     */
    public RealmFollowHistory(int tn, String desc, String nickName, int nn, int userId, String avatar) {
        this.tn = tn;
        this.desc = desc;
        this.nickName = nickName;
        this.nn = nn;
        this.userId = userId;
        this.avatar = avatar;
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
}
