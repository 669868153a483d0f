/*
 * Models a group chat entry as Gson reads it from JSON, and converts it to and from the RealmGroup
 * storage record. realmValueOf copies all twelve values out of a stored record, and getRealmData
 * copies the same twelve back in the same order. Adding a field therefore means changing the
 * constructor, both converters and RealmGroup. Every field except id has a setter, so the id given
 * at construction stays fixed for the object's life.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;

import java.io.Serializable;

/**
 * 群聊对象
 */

public class Group implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized Group objects fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4983826284859819741L;
    @SerializedName("id")
    private int id;// 群聊Id

    @SerializedName("name")
    private String name;// 群聊名

    @SerializedName("avatar")
    private String avatar;// 群聊头像

    @SerializedName("count")
    private int count;// 群聊人数

    @SerializedName("unreadCount")
    private int unreadCount;// 未读消息数量

    @SerializedName("createTime")
    private long createTime;//群聊的创建时间

    @SerializedName("remind")
    private int remind;// 消息提醒

    @SerializedName("nickname")
    private String nickname;//成员在群聊的昵称（群聊马甲）

    @SerializedName("level")
    private int level;// 群内等级

    @SerializedName("useAvatar")
    private int useAvatar;//使用头像

    @SerializedName("useName")
    private int useName;

    /**
     * Has no SerializedName, so Gson matches it to a JSON key literally named invalid and leaves
     * it false when that key is absent; it is still stored in and restored from RealmGroup.
     */
    private boolean invalid;

    /**
     * Assigns each argument to the field of the same name with no checks, so null strings and zero
     * counts are kept as given.
     */
    public Group(int id, String name, String avatar, int count, int unreadCount, long createTime, int remind, String nickname,
                 int level, int useAvatar, int useName, boolean invalid) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.count = count;
        this.unreadCount = unreadCount;
        this.createTime = createTime;
        this.remind = remind;
        this.nickname = nickname;
        this.level = level;
        this.useAvatar = useAvatar;
        this.useName = useName;
        this.invalid = invalid;
    }


    /**
     * The stored flag is read through isInvalid, the only boolean among the twelve values.
     */
    public static Group realmValueOf(RealmGroup realmGroup) {
        return new Group(realmGroup.getId(), realmGroup.getName(), realmGroup.getAvatar(), realmGroup.getCount(), realmGroup.getUnreadCount(),
                realmGroup.getCreateTime(), realmGroup.getRemind(), realmGroup.getNickname(), realmGroup.getLevel(), realmGroup.getUseAvatar(),
                realmGroup.getUseName(), realmGroup.isInvalid());
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUseAvatar() {
        return useAvatar;
    }

    public void setUseAvatar(int useAvatar) {
        this.useAvatar = useAvatar;
    }

    public int getUseName() {
        return useName;
    }

    public void setUseName(int useName) {
        this.useName = useName;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    /**
     * Builds a new RealmGroup on each call, so changes made through setters after the call are not
     * reflected in the returned record.
     */
    public RealmGroup getRealmData() {
        return new RealmGroup(id, name, avatar, count, unreadCount, createTime, remind, nickname, level, useAvatar, useName, invalid);
    }
}
