/*
 * Holds one group member as a Realm object linked to a RealmUser. The String primaryId is the
 * primary key, not id, so the same id can be stored more than once as long as each row has a
 * different primaryId. The code that builds these objects decides how primaryId is formed.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a GroupMember, with the fields its mappers and proxies read.
public class RealmGroupMember extends RealmObject {

    @PrimaryKey
    private String primaryId;
    private int id;
    private int groupId;
    private String nickname;
    private int level;
    /**
     * A link to a RealmUser object. It may be null, in which case no user is attached to this
     * member.
     */
    private RealmUser userInfo;

    public RealmGroupMember() {
    }

    /**
     * Does not derive primaryId from id or groupId; the caller supplies it. Two members built with
     * the same primaryId refer to the same stored row, so the later write wins or is rejected.
     */
    public RealmGroupMember(String primaryId, int id, int groupId, String nickname, int level, RealmUser userInfo) {
        this.primaryId = primaryId;
        this.id = id;
        this.groupId = groupId;
        this.nickname = nickname;
        this.level = level;
        this.userInfo = userInfo;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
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

    public RealmUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(RealmUser userInfo) {
        this.userInfo = userInfo;
    }
}
