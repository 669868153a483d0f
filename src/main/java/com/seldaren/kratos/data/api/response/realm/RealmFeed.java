/*
 * Stores one feed entry as a Realm row keyed by id: a room with its owner, cover images, counters,
 * game and bet settings, video fields and location. Callers fill it through the long positional
 * constructor or the setters. The owner is held as a link to a RealmUser row, and the avatar and
 * cover lists as lists of RealmString rows. Copying a feed into Realm therefore copies those
 * linked objects with it.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a Feed, with the fields its mappers and proxies read.
public class RealmFeed extends RealmObject {

    /**
     * Primary key. An update-style save of a feed with an existing id overwrites every column of
     * that row, including columns left at their default on the new object.
     */
    @PrimaryKey
    private int id;
    /**
     * roomId is only a String column and not a key, so two feeds may share a roomId and still be
     * separate rows.
     */
    private String roomId;
    private int roomOwnerId;
    private String roomDescription;
    private String coverImageUrl;
    private int roomType;
    private int status;
    private int userCount;
    private int currentUserCount;
    private int likeCount;
    private int gameId;
    private String gameName;
    /**
     * A link to a separate RealmUser row rather than copied columns. It is null on a new object
     * until set, so readers must check it before use.
     */
    private RealmUser userBasicInfo;
    /**
     * These flags are reached through isHot()/setHot(...) style accessors, so the setter names
     * drop the is prefix.
     */
    private boolean isHot;
    private boolean isRecent;
    private boolean isFollowing;
    /**
     * Strings are kept as lists of RealmString objects, not plain strings. Both lists keep
     * insertion order and stay null, not empty, until set on an unmanaged object.
     */
    private RealmList<RealmString> avatars;
    private RealmList<RealmString> roomCoverList;
    private long createTime;
    private String rtmpPath;
    private int gamePreSettingId;
    private String vid;
    private String fileId;
    private int roomCoverRefreshStatus;
    private int visible;
    private int vodDeleted;
    private int userCommentCount;
    private String ownerVideoUrl;
    private int durationInSecond;
    private long updateTime;
    private int currentUserRbCount;
    /**
     * Stored separately from isFollowing. Nothing in this class keeps the two flags in step.
     */
    private boolean followRoomOwner;
    private int ownerBlueDiamondNum;
    private int videoStatus;
    private int hotScore;
    /**
     * The lower and upper bet limits are stored exactly as given. The class does not check that
     * the lower one is at most the upper one.
     */
    private int gameBetLowerBound;
    private int gameBetUpperBound;
    private int distance;
    private String location;
    private int betType;

    /**
     * Realm creates instances through this constructor. It leaves every number at 0, every boolean
     * false and every reference null.
     */
    public RealmFeed() {
    }

    /**
     * Assigns all forty columns by position. Many neighbouring parameters share the same int,
     * String or boolean type, so a swapped argument still compiles and silently lands in the wrong
     * column. Keep the parameter order in step with the field list when adding a column.
     */
    public RealmFeed(int id, String roomId, int roomOwnerId, String roomDescription, String coverImageUrl, int roomType, int status, int userCount, int currentUserCount, int likeCount, int gameId, String gameName, RealmUser userBasicInfo, boolean isHot, boolean isRecent, boolean isFollowing, RealmList<RealmString> avatars, RealmList<RealmString> roomCoverList, long createTime, String rtmpPath, int gamePreSettingId, String vid, String fileId, int roomCoverRefreshStatus, int visible, int vodDeleted, int userCommentCount, String ownerVideoUrl, int durationInSecond, long updateTime, int currentUserRbCount, boolean followRoomOwner, int ownerBlueDiamondNum, int videoStatus, int hotScore, int gameBetLowerBound, int gameBetUpperBound, int distance, String location, int betType) {
        this.id = id;
        this.roomId = roomId;
        this.roomOwnerId = roomOwnerId;
        this.roomDescription = roomDescription;
        this.coverImageUrl = coverImageUrl;
        this.roomType = roomType;
        this.status = status;
        this.userCount = userCount;
        this.currentUserCount = currentUserCount;
        this.likeCount = likeCount;
        this.gameId = gameId;
        this.gameName = gameName;
        this.userBasicInfo = userBasicInfo;
        this.isHot = isHot;
        this.isRecent = isRecent;
        this.isFollowing = isFollowing;
        // The lists are kept by reference, so changes the caller later makes to the same list
        // objects show up in this unmanaged feed until it is copied into Realm.
        this.avatars = avatars;
        this.roomCoverList = roomCoverList;
        this.createTime = createTime;
        this.rtmpPath = rtmpPath;
        this.gamePreSettingId = gamePreSettingId;
        this.vid = vid;
        this.fileId = fileId;
        this.roomCoverRefreshStatus = roomCoverRefreshStatus;
        this.visible = visible;
        this.vodDeleted = vodDeleted;
        this.userCommentCount = userCommentCount;
        this.ownerVideoUrl = ownerVideoUrl;
        this.durationInSecond = durationInSecond;
        this.updateTime = updateTime;
        this.currentUserRbCount = currentUserRbCount;
        this.followRoomOwner = followRoomOwner;
        this.ownerBlueDiamondNum = ownerBlueDiamondNum;
        this.videoStatus = videoStatus;
        this.hotScore = hotScore;
        this.gameBetLowerBound = gameBetLowerBound;
        this.gameBetUpperBound = gameBetUpperBound;
        this.distance = distance;
        this.location = location;
        this.betType = betType;
    }

    public int getId() {
        return id;
    }

    /**
     * Changes the primary key. Realm rejects this on a feed it already manages, so set it only
     * before the first save.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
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

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getCurrentUserCount() {
        return currentUserCount;
    }

    public void setCurrentUserCount(int currentUserCount) {
        this.currentUserCount = currentUserCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public RealmUser getUserBasicInfo() {
        return userBasicInfo;
    }

    public void setUserBasicInfo(RealmUser userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean isHot) {
        this.isHot = isHot;
    }

    public boolean isRecent() {
        return isRecent;
    }

    public void setRecent(boolean isRecent) {
        this.isRecent = isRecent;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    /**
     * Returns the stored list itself, not a copy. On a managed feed, changes to it must happen
     * inside a Realm write transaction.
     */
    public RealmList<RealmString> getAvatars() {
        return avatars;
    }

    public void setAvatars(RealmList<RealmString> avatars) {
        this.avatars = avatars;
    }

    public RealmList<RealmString> getRoomCoverList() {
        return roomCoverList;
    }

    public void setRoomCoverList(RealmList<RealmString> roomCoverList) {
        this.roomCoverList = roomCoverList;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRtmpPath() {
        return rtmpPath;
    }

    public void setRtmpPath(String rtmpPath) {
        this.rtmpPath = rtmpPath;
    }

    public int getGamePreSettingId() {
        return gamePreSettingId;
    }

    public void setGamePreSettingId(int gamePreSettingId) {
        this.gamePreSettingId = gamePreSettingId;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getRoomCoverRefreshStatus() {
        return roomCoverRefreshStatus;
    }

    public void setRoomCoverRefreshStatus(int roomCoverRefreshStatus) {
        this.roomCoverRefreshStatus = roomCoverRefreshStatus;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getVodDeleted() {
        return vodDeleted;
    }

    public void setVodDeleted(int vodDeleted) {
        this.vodDeleted = vodDeleted;
    }

    public int getUserCommentCount() {
        return userCommentCount;
    }

    public void setUserCommentCount(int userCommentCount) {
        this.userCommentCount = userCommentCount;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }

    public void setOwnerVideoUrl(String ownerVideoUrl) {
        this.ownerVideoUrl = ownerVideoUrl;
    }

    public int getDurationInSecond() {
        return durationInSecond;
    }

    public void setDurationInSecond(int durationInSecond) {
        this.durationInSecond = durationInSecond;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getCurrentUserRbCount() {
        return currentUserRbCount;
    }

    public void setCurrentUserRbCount(int currentUserRbCount) {
        this.currentUserRbCount = currentUserRbCount;
    }

    public boolean isFollowRoomOwner() {
        return followRoomOwner;
    }

    public void setFollowRoomOwner(boolean followRoomOwner) {
        this.followRoomOwner = followRoomOwner;
    }

    public int getOwnerBlueDiamondNum() {
        return ownerBlueDiamondNum;
    }

    public void setOwnerBlueDiamondNum(int ownerBlueDiamondNum) {
        this.ownerBlueDiamondNum = ownerBlueDiamondNum;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public int getHotScore() {
        return hotScore;
    }

    public void setHotScore(int hotScore) {
        this.hotScore = hotScore;
    }

    public int getGameBetLowerBound() {
        return gameBetLowerBound;
    }

    public void setGameBetLowerBound(int gameBetLowerBound) {
        this.gameBetLowerBound = gameBetLowerBound;
    }

    public int getGameBetUpperBound() {
        return gameBetUpperBound;
    }

    public void setGameBetUpperBound(int gameBetUpperBound) {
        this.gameBetUpperBound = gameBetUpperBound;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getBetType() {
        return betType;
    }

    public void setBetType(int betType) {
        this.betType = betType;
    }
}
