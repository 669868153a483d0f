/*
 * Stores one ranking entry for Realm. It is keyed by a String localId rather than by the int id it
 * also carries, and getTopUser turns it back into a TopUser. The plain getters and setters only
 * move values in and out of the fields, with no checks.
 */
package com.seldaren.kratos.data.api.response.realm;

import com.seldaren.kratos.data.api.response.TopUser;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a TopUser, with the fields its mappers and proxies read.
public class RealmTopUser extends RealmObject {

    /**
     * localId is the primary key, so the int id and userId may repeat across stored rows while
     * localId may not.
     */
    @PrimaryKey
    private String localId;
    private int id;
    private int userId;
    private int type;
    private long createTime;
    private long count;
    private int sortNum;
    private long allCount;
    private String nickName;
    private String address;
    private String avatar;
    private String description;
    private int lastSortNum;
    private int grade;
    private int vip;
    private int topUserType;

    public RealmTopUser() {
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public long getAllCount() {
        return allCount;
    }

    public void setAllCount(long allCount) {
        this.allCount = allCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLastSortNum() {
        return lastSortNum;
    }

    public void setLastSortNum(int lastSortNum) {
        this.lastSortNum = lastSortNum;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getTopUserType() {
        return topUserType;
    }

    public void setTopUserType(int topUserType) {
        this.topUserType = topUserType;
    }

    /**
     * Builds a new TopUser from the current field values on each call, so changing the result
     * leaves this row unchanged. localId and topUserType are not passed, so a round trip through
     * TopUser loses them. The arguments run nickName, avatar, address in that order, which differs
     * from the field declarations, so keep the constructor's order when adding fields.
     */
    public TopUser getTopUser() {
        return new TopUser(id, userId, type, createTime, count, sortNum, allCount, nickName, avatar, address,
                description, lastSortNum, grade, vip);
    }
}
