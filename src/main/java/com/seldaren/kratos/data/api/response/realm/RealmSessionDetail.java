/*
 * Holds one chat session row for Realm storage. It is a string-keyed record with message, group
 * and user fields, plus a link to a RealmUser. Values arrive in three ways: the plain setters;
 * setGroup, which copies a Group's settings in one step; and the nested Builder, which queues
 * field writes and replays them onto a new or an existing instance. The getters and setters only
 * read and write the private fields that Realm persists, with no checks and no defaults beyond
 * Java's 0, false and null.
 */
package com.seldaren.kratos.data.api.response.realm;

import com.seldaren.kratos.data.api.response.Group;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a SessionDetail, with the fields its mappers and proxies read.
public class RealmSessionDetail extends RealmObject {

    /**
     * Realm's primary key, so at most one stored session exists per id string. An insert-or-update
     * by primary key targets the row with this id instead of adding a second one.
     */
    @PrimaryKey
    private String id;
    /**
     * localId is a separate plain field; nothing here ties it to id or makes it unique.
     */
    private String localId;
    private String content;
    private long createTime;
    private int friendState;
    private int fromSystem;
    private int gid;
    private String groupAvatar;
    private int groupChatId;
    private String groupFromNick;
    private int groupMemberCount;
    private String groupName;
    private int otherUserId;
    private boolean readed;
    private int remind;
    private boolean reply;
    private int type;
    private int unreadCount;
    private int useAvatar;
    /**
     * A link to another stored object, not a copy of its fields. Setting it here or through the
     * Builder stores the reference as given, and null means no linked user.
     */
    private RealmUser user;
    private int userFromId;
    private int userToId;

    /**
     * Realm needs a public no-argument constructor to create instances. All fields start at 0,
     * false or null.
     */
    public RealmSessionDetail() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFriendState() {
        return friendState;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public int getFromSystem() {
        return fromSystem;
    }

    public void setFromSystem(int fromSystem) {
        this.fromSystem = fromSystem;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public int getGroupChatId() {
        return groupChatId;
    }

    public void setGroupChatId(int groupChatId) {
        this.groupChatId = groupChatId;
    }

    public String getGroupFromNick() {
        return groupFromNick;
    }

    public void setGroupFromNick(String groupFromNick) {
        this.groupFromNick = groupFromNick;
    }

    public int getGroupMemberCount() {
        return groupMemberCount;
    }

    public void setGroupMemberCount(int groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(int otherUserId) {
        this.otherUserId = otherUserId;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    /**
     * Returns the boolean reply field, but this accessor keeps the get prefix instead of is,
     * unlike isReaded above.
     */
    public boolean getReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public RealmUser getUser() {
        return user;
    }

    public void setUser(RealmUser user) {
        this.user = user;
    }

    public int getUserFromId() {
        return userFromId;
    }

    public void setUserFromId(int userFromId) {
        this.userFromId = userFromId;
    }

    public int getUserToId() {
        return userToId;
    }

    public void setUserToId(int userToId) {
        this.userToId = userToId;
    }

    /** Takes the group's id, name, avatar and reminder setting for this group session. */
    public void setGroup(Group group) {
        // A null group throws NullPointerException here, before any field changes. Only gid,
        // groupName, groupAvatar, useAvatar and remind are overwritten; groupChatId,
        // groupMemberCount and groupFromNick keep their values.
        this.gid = group.getId();
        this.groupName = group.getName();
        this.groupAvatar = group.getAvatar();
        this.useAvatar = group.getUseAvatar();
        this.remind = group.getRemind();
    }

    /** Collects values and writes them into a new object (build) or into a stored one (buildTo). */
    public static class Builder {
        /**
         * One queued field write. Each Builder setter adds a lambda of this type that assigns a
         * private field of the target directly, bypassing the public setters.
         */
        private interface Value {
            void writeTo(RealmSessionDetail target);
        }

        /**
         * Holds the writes in call order. Nothing is deduplicated, so setting a field twice queues
         * two writes and the later one wins when they are replayed. The list is never cleared, so
         * a reused builder reapplies every value set so far.
         */
        private final java.util.List<Value> values = new java.util.ArrayList<>();

        public Builder setId(String id) {
            // The argument is captured at this call and written only when build or buildTo replays
            // the list.
            values.add(o -> o.id = id);
            return this;
        }

        public Builder setLocalId(String localId) {
            values.add(o -> o.localId = localId);
            return this;
        }

        public Builder setContent(String content) {
            values.add(o -> o.content = content);
            return this;
        }

        public Builder setCreateTime(long createTime) {
            values.add(o -> o.createTime = createTime);
            return this;
        }

        public Builder setFriendState(int friendState) {
            values.add(o -> o.friendState = friendState);
            return this;
        }

        public Builder setFromSystem(int fromSystem) {
            values.add(o -> o.fromSystem = fromSystem);
            return this;
        }

        public Builder setGid(int gid) {
            values.add(o -> o.gid = gid);
            return this;
        }

        public Builder setGroupAvatar(String groupAvatar) {
            values.add(o -> o.groupAvatar = groupAvatar);
            return this;
        }

        public Builder setGroupChatId(int groupChatId) {
            values.add(o -> o.groupChatId = groupChatId);
            return this;
        }

        public Builder setGroupFromNick(String groupFromNick) {
            values.add(o -> o.groupFromNick = groupFromNick);
            return this;
        }

        public Builder setGroupMemberCount(int groupMemberCount) {
            values.add(o -> o.groupMemberCount = groupMemberCount);
            return this;
        }

        public Builder setGroupName(String groupName) {
            values.add(o -> o.groupName = groupName);
            return this;
        }

        public Builder setOtherUserId(int otherUserId) {
            values.add(o -> o.otherUserId = otherUserId);
            return this;
        }

        public Builder setReaded(boolean readed) {
            values.add(o -> o.readed = readed);
            return this;
        }

        public Builder setRemind(int remind) {
            values.add(o -> o.remind = remind);
            return this;
        }

        public Builder setReply(boolean reply) {
            values.add(o -> o.reply = reply);
            return this;
        }

        public Builder setType(int type) {
            values.add(o -> o.type = type);
            return this;
        }

        public Builder setUnreadCount(int unreadCount) {
            values.add(o -> o.unreadCount = unreadCount);
            return this;
        }

        public Builder setUseAvatar(int useAvatar) {
            values.add(o -> o.useAvatar = useAvatar);
            return this;
        }

        public Builder setUser(RealmUser user) {
            // The RealmUser reference itself is queued, so every object built from this builder
            // links the same instance.
            values.add(o -> o.user = user);
            return this;
        }

        public Builder setUserFromId(int userFromId) {
            values.add(o -> o.userFromId = userFromId);
            return this;
        }

        public Builder setUserToId(int userToId) {
            values.add(o -> o.userToId = userToId);
            return this;
        }

        public RealmSessionDetail build() {
            // Replays every queued write onto a fresh instance. Fields never set, including id,
            // stay at 0, false or null.
            return buildTo(new RealmSessionDetail());
        }

        /**
         * Writes only the queued fields into target and returns that same object, so fields the
         * builder never touched keep target's values. Example: a builder holding only
         * setUnreadCount(0) and setReaded(true), applied to a session whose content is "hi",
         * leaves content as "hi". With nothing queued, a null target is returned as null;
         * otherwise a null target throws NullPointerException at the first write.
         */
        public RealmSessionDetail buildTo(RealmSessionDetail target) {
            for (Value value : values) {
                value.writeTo(target);
            }
            return target;
        }
    }
}
