/*
 * Holds one live-room record as a Realm object keyed by an integer id, with a linked RealmUser for
 * the owner's basic info. roomId is a separate String and not the key, so Realm does not stop two
 * rows from sharing a roomId. The counts, status and timestamps are stored exactly as supplied;
 * nothing here recomputes, validates or relates them to one another. The 17-argument constructor
 * builds an unmanaged copy that becomes stored only when passed to a Realm write.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a LiveDetail, with the fields its mappers and proxies read.
public class RealmLiveDetail extends RealmObject {

    /**
     * Primary key, so at most one stored row exists per id, and lookups and replacements go by
     * this value and not by roomId.
     */
    @PrimaryKey
    private int id;
    /**
     * An ordinary field. Realm does not enforce its uniqueness, so queries on it may return more
     * than one row.
     */
    private String roomId;
    private int gameId;
    private int roomOwnerId;
    private String roomDescription;
    private String roomCoverUrl;
    private String cacheLiveVideo;
    /**
     * A raw int that is stored and returned as it is. No value range is checked here.
     */
    private int liveStatus;
    private int userCommentCount;
    private int userCount;
    private int likeCount;
    private long createTime;
    private long updateTime;
    /**
     * A link to a RealmUser object. It may be null, in which case the room has no user attached.
     */
    private RealmUser userBasicInfo;
    private String ownerVideoUrl;
    private int roomType;
    /**
     * Typed int, so any int value can be stored. Its getter is getIsNoneman and returns the raw
     * number.
     */
    private int isNoneman;

    public RealmLiveDetail() {
    }

    /**
     * Adjacent parameters share types: id, gameId and roomOwnerId are ints, as are
     * userCommentCount, userCount and likeCount, and createTime and updateTime are longs. Swapping
     * any of these compiles and stores the values in the wrong fields, so this order must be kept.
     */
    public RealmLiveDetail(int id, String roomId, int gameId, int roomOwnerId, String roomDescription, String roomCoverUrl, String cacheLiveVideo, int liveStatus, int userCommentCount, int userCount, int likeCount, long createTime, long updateTime, RealmUser userBasicInfo, String ownerVideoUrl, int roomType, int isNoneman) {
        this.id = id;
        this.roomId = roomId;
        this.gameId = gameId;
        this.roomOwnerId = roomOwnerId;
        this.roomDescription = roomDescription;
        this.roomCoverUrl = roomCoverUrl;
        this.cacheLiveVideo = cacheLiveVideo;
        this.liveStatus = liveStatus;
        this.userCommentCount = userCommentCount;
        this.userCount = userCount;
        this.likeCount = likeCount;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.userBasicInfo = userBasicInfo;
        this.ownerVideoUrl = ownerVideoUrl;
        this.roomType = roomType;
        this.isNoneman = isNoneman;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public void setRoomOwnerId(int roomOwnerId) {
        this.roomOwnerId = roomOwnerId;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public void setRoomDescription(String roomDescription) {
        this.roomDescription = roomDescription;
    }

    public String getRoomCoverUrl() {
        return roomCoverUrl;
    }

    public void setRoomCoverUrl(String roomCoverUrl) {
        this.roomCoverUrl = roomCoverUrl;
    }

    public String getCacheLiveVideo() {
        return cacheLiveVideo;
    }

    public void setCacheLiveVideo(String cacheLiveVideo) {
        this.cacheLiveVideo = cacheLiveVideo;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getUserCommentCount() {
        return userCommentCount;
    }

    public void setUserCommentCount(int userCommentCount) {
        this.userCommentCount = userCommentCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Nothing else in the class changes updateTime, so changes made through other setters leave it
     * as it was.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public RealmUser getUserBasicInfo() {
        return userBasicInfo;
    }

    public void setUserBasicInfo(RealmUser userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }

    public void setOwnerVideoUrl(String ownerVideoUrl) {
        this.ownerVideoUrl = ownerVideoUrl;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getIsNoneman() {
        return isNoneman;
    }

    public void setIsNoneman(int isNoneman) {
        this.isNoneman = isNoneman;
    }
}
