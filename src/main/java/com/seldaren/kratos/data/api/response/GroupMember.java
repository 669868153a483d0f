/*
 * Represents one group chat member with a nested User, and converts to and from the
 * RealmGroupMember storage record; the stored form needs the owning group id, which this object
 * does not hold.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmGroupMember;

import java.io.Serializable;

/**
 * 群聊成员
 */

public class GroupMember implements Serializable {
    private static final long serialVersionUID = 3989273499438427075L;
    @SerializedName("id")
    private int id;

    @SerializedName("nickname")
    private String nickname; // 群聊马甲

    @SerializedName("level")
    private int level;

    @SerializedName("userInfo")
    private User userInfo;

    public GroupMember(int id, String nickname, int level, User userInfo) {
        this.id = id;
        this.nickname = nickname;
        this.level = level;
        this.userInfo = userInfo;
    }

    /**
     * Converts the nested stored user with User.realmValueOf as well, without a null check of its
     * own.
     */
    public static GroupMember valueOfRealm(RealmGroupMember realmGroupMember) {
        return new GroupMember(realmGroupMember.getId(), realmGroupMember.getNickname(), realmGroupMember.getLevel(),
                User.realmValueOf(realmGroupMember.getUserInfo()));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Builds the record key from the group id, a colon and the member id, so gid 12 and id 345
     * give "12:345" and the same user gets a separate record per group; userInfo must be non-null
     * because getRealmData is called on it.
     */
    public RealmGroupMember getRealmData(int gid) {
        return new RealmGroupMember(gid + ":" + id, id, gid, nickname, level, userInfo.getRealmData());
    }
}
