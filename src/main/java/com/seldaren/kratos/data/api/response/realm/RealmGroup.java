/*
 * Holds one group record as a Realm object keyed by its integer id: counts, display settings, a
 * level and an invalid flag, which other code reads back through the getters. Realm uses the
 * no-argument constructor. The twelve-argument constructor builds an unmanaged copy that is stored
 * only when it is passed to a Realm write. Nothing here relates unreadCount to count or checks any
 * value, so every field holds whatever the caller supplied.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a Group, with the fields its mappers and proxies read.
public class RealmGroup extends RealmObject {

    /**
     * Primary key, so at most one stored group row exists per id, and writing another object with
     * the same id targets that row.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String avatar;
    private int count;
    private int unreadCount;
    private long createTime;
    private int remind;
    private String nickname;
    private int level;
    private int useAvatar;
    private int useName;
    /**
     * Stays false for an object made with the no-argument constructor until setInvalid or the full
     * constructor sets it.
     */
    private boolean invalid;

    public RealmGroup() {
    }

    /**
     * Several adjacent parameters are ints: count and unreadCount, then remind, level, useAvatar
     * and useName. Swapping any two of them compiles and stores the values in the wrong fields, so
     * callers must keep this order exactly.
     */
    public RealmGroup(int id, String name, String avatar, int count, int unreadCount, long createTime, int remind, String nickname, int level, int useAvatar, int useName, boolean invalid) {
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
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
}
