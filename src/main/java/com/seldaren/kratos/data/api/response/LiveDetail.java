/*
 * Describes one live room: ids, a description, cover and video strings, status and counter ints,
 * timestamps, owner user data, a room type and a flag. It converts to and from RealmLiveDetail for
 * Realm storage, and the nested User is converted along with it through User.realmValueOf and
 * getRealmData. Apart from setUserBasicInfo, the fields are fixed once the object is built or
 * deserialized.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmLiveDetail;

import java.io.Serializable;

public class LiveDetail implements Serializable {
    private static final long serialVersionUID = 3285582845126463603L;

    @SerializedName("id")
    private int id;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("gameId")
    private int gameId;
    @SerializedName("roomOwnerId")
    private int roomOwnerId;
    @SerializedName("roomDescription")
    private String roomDescription;
    /**
     * Several JSON keys here differ from their field names: "roomCover", "video" and "status" fill
     * roomCoverUrl, cacheLiveVideo and liveStatus.
     */
    @SerializedName("roomCover")
    private String roomCoverUrl;
    @SerializedName("video")
    private String cacheLiveVideo;
    @SerializedName("status")
    private int liveStatus;
    @SerializedName("userCommentCount")
    private int userCommentCount;
    @SerializedName("userCount")
    private int userCount;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("updateTime")
    private long updateTime;
    @SerializedName("userBasicInfo")
    private User userBasicInfo;
    @SerializedName("ownerVideoUrl")
    private String ownerVideoUrl;
    /**
     * Kept as the raw int code. getRoomType maps it to an enum on read, while getRealmData stores
     * the int itself, so a code that LiveRoomType does not know survives a round trip.
     */
    @SerializedName("roomType")
    private int roomType;
    @SerializedName("isNoneman")
    private int isNoneman;

    /**
     * A no-argument constructor that reflection-based mappers can call; code outside the class
     * must use the full constructor.
     */
    private LiveDetail() {
    }

    /**
     * Assigns each argument directly with no checks. Here ownerVideoUrl comes before
     * userBasicInfo, the reverse of their order in the RealmLiveDetail constructor call in
     * getRealmData.
     */
    public LiveDetail(int id, String roomId, int gameId, int roomOwnerId, String roomDescription, String roomCoverUrl, String cacheLiveVideo, int liveStatus, int userCommentCount, int userCount, int likeCount, long createTime, long updateTime, String ownerVideoUrl, User userBasicInfo, int roomType, int isNoneman) {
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
        this.ownerVideoUrl = ownerVideoUrl;
        this.userBasicInfo = userBasicInfo;
        this.roomType = roomType;
        this.isNoneman = isNoneman;
    }

    /**
     * Copies every Realm field into a new LiveDetail. The nested user is converted only when it is
     * present and null is passed otherwise, so a missing owner never reaches User.realmValueOf.
     */
    public static LiveDetail realmValueOf(RealmLiveDetail realmData) {
        return new LiveDetail(realmData.getId(), realmData.getRoomId(), realmData.getGameId(), realmData.getRoomOwnerId(),
                realmData.getRoomDescription(), realmData.getRoomCoverUrl(), realmData.getCacheLiveVideo(), realmData.getLiveStatus(),
                realmData.getUserCommentCount(), realmData.getUserCount(), realmData.getLikeCount(), realmData.getCreateTime(),
                realmData.getUpdateTime(), realmData.getOwnerVideoUrl(), realmData.getUserBasicInfo() != null ?
                User.realmValueOf(realmData.getUserBasicInfo()) : null, realmData.getRoomType(), realmData.getIsNoneman());
    }

    public int getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getGameId() {
        return gameId;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public String getRoomCoverUrl() {
        return roomCoverUrl;
    }

    public String getCacheLiveVideo() {
        return cacheLiveVideo;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getUserCommentCount() {
        return userCommentCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public User getUserBasicInfo() {
        return userBasicInfo;
    }

    public void setUserBasicInfo(User userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
    }

    /**
     * Converts the code on each read through LiveRoomType.codeNumOf; for example, 2 gives
     * PASSWORD_PRIVATE and 9 gives NORMAL.
     */
    public LiveRoomType getRoomType() {
        return LiveRoomType.codeNumOf(roomType);
    }

    public int getIsNoneman() {
        return isNoneman;
    }

    /**
     * Builds a new RealmLiveDetail from the current fields on every call. The user is converted
     * through its own getRealmData when non-null, and null is passed otherwise.
     */
    public RealmLiveDetail getRealmData() {
        return new RealmLiveDetail(id, roomId, gameId, roomOwnerId, roomDescription, roomCoverUrl, cacheLiveVideo, liveStatus, userCommentCount,
                userCount, likeCount, createTime, updateTime, userBasicInfo != null ? userBasicInfo.getRealmData() : null, ownerVideoUrl,
                roomType, isNoneman);
    }
}
