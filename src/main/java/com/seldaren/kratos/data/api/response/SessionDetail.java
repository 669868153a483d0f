/*
 * Holds one chat session parsed from JSON and converts it to and from the stored
 * RealmSessionDetail record. realmValueOf builds a detail from a stored record, and getRealmData
 * turns this object, mainly its last message and user, into a new record through the builder. The
 * two directions do not mirror each other: a detail read back from a record carries no last
 * message, and several record values come from the last message rather than from this object's own
 * fields.
 */
package com.seldaren.kratos.data.api.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;

import java.io.Serializable;

/**
 * 描述： 会话对象
 */
public class SessionDetail implements Serializable {

    private static final long serialVersionUID = 2026522644750343597L;

    //会话的最后一条消息
    @SerializedName(value = "lastMessage")
    private Message lastMessage;

    //会话的用户
    @SerializedName(value = "otherUserBasicInfo")
    private User user;

    //会话id
    private String id;

    // 未读数目
    private int unreadCount;

    //是否是系统推送的消息
    private int fromSystem;

    private int friendState;

    private int gid;

    private int userToId;

    /**
     * Stores each argument as given; friendState comes before fromSystem here although the fields
     * are declared the other way round, so positional callers must follow this parameter order.
     */
    public SessionDetail(Message lastMessage, User user, String id, int unreadCount, int friendState, int fromSystem, int gid, int userToId) {
        this.lastMessage = lastMessage;
        this.user = user;
        this.id = id;
        this.unreadCount = unreadCount;
        this.fromSystem = fromSystem;
        this.friendState = friendState;
        this.gid = gid;
        this.userToId = userToId;
    }

    /**
     * Rebuilds a detail from a stored record with lastMessage always null. When gid is above zero
     * no user is converted and user stays null; otherwise the stored user goes through
     * User.realmValueOf. Example: gid 0 gives a detail with a user, gid 7 gives one without.
     */
    public static SessionDetail realmValueOf(RealmSessionDetail detail) {
        return new SessionDetail(null
                , detail.getGid() > 0 ? null : User.realmValueOf(detail.getUser())
                , detail.getId()
                , detail.getUnreadCount()
                , detail.getFriendState()
                , detail.getFromSystem()
                , detail.getGid()
                , detail.getUserToId());
    }

    public int getUserToId() {
        return userToId;
    }

    public void setUserToId(int userToId) {
        this.userToId = userToId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getFriendState() {
        return friendState;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getId() {
        return id;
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

    /**
     * Needs both lastMessage and user to be non-null, since each is dereferenced. The id falls
     * back to the last message's id when this id is null or empty. Sender, receiver, type, time,
     * content and fromSystem all come from lastMessage, so this object's own fromSystem and
     * userToId fields do not reach the record.
     */
    public RealmSessionDetail getRealmData() {
        return new RealmSessionDetail.Builder()
                .setLocalId("")
                .setOtherUserId(user.getUserId())
                .setId(TextUtils.isEmpty(id) ? lastMessage.getId() : id)
                .setUserFromId(lastMessage.getUserFromId())
                .setUserToId(lastMessage.getUserToId())
                .setType(lastMessage.getType())
                .setCreateTime(lastMessage.getCreateTime())
                .setContent(lastMessage.getContent())
                .setFromSystem(lastMessage.getFromSystem())
                .setUser(user.getRealmData())
                .setUnreadCount(unreadCount)
                .setFriendState(friendState)
                .setGid(gid)
                .build();
    }
}
