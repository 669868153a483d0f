/*
 * Holds one live-room feed entry as parsed from a JSON response through Gson's SerializedName
 * mappings, and converts it to and from the RealmFeed record used for local storage. Builder
 * gathers the values for the 37-argument positional constructor, and realmValueOf uses it to
 * rebuild a Feed from a stored RealmFeed. The two getRealmData overloads go the other way: they
 * turn the string lists into RealmString lists and the nested User into its realm form. The
 * overload taking a FeedType merges the hot, recent and following flags of a given old record, so
 * one stored entry can belong to several lists at once. Several fields (the screenshot, buffer,
 * VIP and isNoneman values, showCoverUri and isFirstPage) have no constructor or Builder slot.
 * They are filled only by deserialization or setters and are dropped on a round trip through
 * RealmFeed.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.realm.RealmFeed;
import com.seldaren.kratos.data.api.response.realm.RealmString;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Cloneable is what lets clone call Object.clone without an exception; the copy it
 * makes is shallow.
 */
public class Feed implements Serializable, Cloneable {
    /**
     * Fixed Java serialization id; changing it makes previously serialized Feed data fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8513025059006279048L;

    /**
     * Set to true by the initializer whenever a constructor runs, including the Builder path. No
     * conversion below copies it, so a Feed rebuilt by realmValueOf always starts at true.
     */
    private boolean isFirstPage = true;// 当前是否是第一页

    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "roomId")
    private String roomId;
    @SerializedName(value = "roomOwnerId")
    private int roomOwnerId;
    @SerializedName(value = "roomDescription")
    private String roomDescription;
    /**
     * The JSON key roomCover maps to this differently named field, so search by the key when
     * tracing what the server sends.
     */
    @SerializedName(value = "roomCover")
    private String coverImageUrl;
    /**
     * Kept as the raw int code; getRoomType decodes it into a LiveRoomType on every read, while
     * setRoomType and the Builder take the raw int.
     */
    @SerializedName(value = "roomType")
    private int roomType;
    @SerializedName(value = "status")
    private int status;
    @SerializedName(value = "gameId")
    private int gameId;
    @SerializedName(value = "userCount")
    private int userCount;
    @SerializedName(value = "currentUserCount")
    private int currentUserCount;
    @SerializedName(value = "likeCount")
    private int likeCount;
    @SerializedName(value = "gameName")
    private String gameName;
    @SerializedName(value = "userBasicInfo")
    private User userBasicInfo;
    /**
     * May be null here; getRealmData treats null as an empty list, and realmValueOf always
     * supplies a list, possibly empty.
     */
    @SerializedName(value = "avatars")
    private List<String> avatars;
    /**
     * Same null handling as avatars: null is stored as an empty RealmList, and a Feed rebuilt from
     * Realm gets an empty list rather than null.
     */
    @SerializedName(value = "roomCoverList")
    private List<String> roomCoverList;
    @SerializedName(value = "createTime")
    private long createTime;
    /**
     * The JSON key path maps to rtmpPath.
     */
    @SerializedName(value = "path")
    private String rtmpPath;
    @SerializedName(value = "gamePreSettingId")
    private int gamePreSettingId;
    @SerializedName(value = "vid")
    private String vid;
    @SerializedName(value = "fileId")
    private String fileId;
    @SerializedName(value = "roomCoverRefreshStatus")
    private int roomCoverRefreshStatus;
    @SerializedName(value = "visible")
    private int visible;
    @SerializedName(value = "vodDeleted")
    private int vodDeleted;
    @SerializedName(value = "userCommentCount")
    private int userCommentCount;
    /**
     * The JSON key ss lands here; no constructor argument, Builder slot or setter writes it, and
     * getRealmData does not pass it on.
     */
    @SerializedName(value = "ss")
    private String liveScreenshotUri;
    @SerializedName(value = "ownerVideoUrl")
    private String ownerVideoUrl;
    @SerializedName(value = "durationInSecond")
    private int durationInSecond;
    @SerializedName(value = "updateTime")
    private long updateTime;
    @SerializedName(value = "currentUserRbCount")
    private int currentUserRbCount;
    @SerializedName(value = "followRoomOwner")
    private boolean followRoomOwner;
    @SerializedName(value = "ownerBlueDiamondNum")
    private int ownerBlueDiamondNum;
    /**
     * Boxed so it can be null; both getRealmData overloads store a null status as 0.
     */
    @SerializedName(value = "videoStatus")
    private Integer videoStatus;
    @SerializedName(value = "hotScore")
    private int hotScore;
    @SerializedName(value = "gameBetLowerBound")
    private int gameBetLowerBound;
    @SerializedName(value = "gameBetUpperBound")
    private int gameBetUpperBound;
    @SerializedName(value = "distance")
    private int distance;
    @SerializedName(value = "location")
    private String location;
    @SerializedName(value = "betType")
    private int betType;
    /**
     * Getter only; it is 0 on any Feed built through the constructor and is not passed to
     * RealmFeed.
     */
    @SerializedName(value = "isNoneman")
    private int isNoneman;

    /**
     * No SerializedName and no constructor or Builder slot; in this class only setShowCoverUri
     * writes it, and it is not persisted to RealmFeed.
     */
    private String showCoverUri;

    /**
     * Getter only, so only deserialization fills it; neither Realm conversion carries it.
     */
    @SerializedName(value = "bufferTimeMax")
    private int bufferTimeMax;

    /**
     * These three VIP values have getters only and no Builder or Realm path, so they are 0 or
     * false on any Feed built from a RealmFeed.
     */
    @SerializedName(value = "vipCtrl")
    private boolean vipCtrl;
    @SerializedName(value = "vipMinCoin")
    private long vipMinCoin;// 金额
    @SerializedName(value = "vipMinBet")
    private int vipMinBet;

    public boolean isVipCtrl() {
        return vipCtrl;
    }

    public long getVipMinCoin() {
        return vipMinCoin;
    }

    public int getVipMinBet() {
        return vipMinBet;
    }

    public boolean isFirstPage() {
        return isFirstPage;
    }

    public void setFirstPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    /**
     * Assigns all 37 values by position and keeps the list and User references exactly as given.
     * Long runs of int parameters mean a swapped argument still compiles, so Builder.createFeed,
     * the one caller here, must match this order exactly. Fields outside the list keep Java
     * defaults, except isFirstPage, which its initializer sets to true.
     */
    public Feed(int id, String roomId, int roomOwnerId, String roomDescription, String coverImageUrl, int roomType, int status, int gameId, int userCount, int currentUserCount, int likeCount, String gameName, User userBasicInfo, List<String> avatars, List<String> roomCoverList, long createTime, String rtmpPath, int gamePreSettingId, String vid, String fileId, int roomCoverRefreshStatus, int visible, int vodDeleted, int userCommentCount, String ownerVideoUrl, int durationInSecond, long updateTime, int currentUserRbCount, boolean followRoomOwner, int ownerBlueDiamondNum, Integer videoStatus, int hotScore, int gameBetLowerBound, int gameBetUpperBound, int distance, String location, int betType) {
        this.id = id;
        this.roomId = roomId;
        this.roomOwnerId = roomOwnerId;
        this.roomDescription = roomDescription;
        this.coverImageUrl = coverImageUrl;
        this.roomType = roomType;
        this.status = status;
        this.gameId = gameId;
        this.userCount = userCount;
        this.currentUserCount = currentUserCount;
        this.likeCount = likeCount;
        this.gameName = gameName;
        this.userBasicInfo = userBasicInfo;
        // Stores the caller's list reference, so later changes to that list show through
        // getAvatars. Builder.createFeed hands the same list to every Feed it creates.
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
        // May be null when the Builder's setVideoStatus was never called.
        this.videoStatus = videoStatus;
        this.hotScore = hotScore;
        this.gameBetLowerBound = gameBetLowerBound;
        this.gameBetUpperBound = gameBetUpperBound;
        this.distance = distance;
        this.location = location;
        this.betType = betType;
    }

    public User getUserBasicInfo() {
        return userBasicInfo;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }


    public int getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public int getStatus() {
        return status;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getCurrentUserCount() {
        return currentUserCount;
    }

    public int getGameId() {
        return gameId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getGameName() {
        return gameName;
    }

    /**
     * Returns the stored list itself; changing it changes this Feed and any clone sharing it.
     */
    public List<String> getAvatars() {
        return avatars;
    }

    public String getRtmpPath() {
        return rtmpPath;
    }

    public long getCreateTime() {
        return createTime;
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

    public String getLiveScreenshotUri() {
        return liveScreenshotUri;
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

    /**
     * Can return null, so unboxing the result into an int throws NullPointerException.
     */
    public Integer getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(Integer videoStatus) {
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

    /**
     * Collects values for the positional constructor, and each setter returns this for chaining.
     * Unset fields fall back to 0, false or null; videoStatus stays null because it is boxed. It
     * has no slots for the screenshot, buffer, VIP, isNoneman or showCoverUri fields.
     */
    public static class Builder {
        /**
         * The field order here does not follow the constructor's; only the argument list in
         * createFeed fixes which value goes where.
         */
        private int id;
        private String roomId;
        private int roomOwnerId;
        private String roomDescription;
        private String coverImageUrl;
        private int status;
        private int userCount;
        private int currentUserCount;
        private int likeCount;
        private int gameId;
        private String gameName;
        private User userBasicInfo;
        private List<String> avatars;
        private List<String> roomCoverList;
        private String rtmpPath;
        private long createTime;
        private int distance;
        private int roomType;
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
        private boolean followRoomOwner;
        private int ownerBlueDiamondNum;
        private Integer videoStatus;
        private int hotScore;
        private int gameBetLowerBound;
        private int gameBetUpperBound;
        private String location;
        private int betType;

        public Builder setGamePreSettingId(int gamePreSettingId) {
            this.gamePreSettingId = gamePreSettingId;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder setFileId(String fileId) {
            this.fileId = fileId;
            return this;
        }

        public Builder setRoomCoverRefreshStatus(int roomCoverRefreshStatus) {
            this.roomCoverRefreshStatus = roomCoverRefreshStatus;
            return this;
        }

        public Builder setVisible(int visible) {
            this.visible = visible;
            return this;
        }

        public Builder setVodDeleted(int vodDeleted) {
            this.vodDeleted = vodDeleted;
            return this;
        }

        public Builder setUserCommentCount(int userCommentCount) {
            this.userCommentCount = userCommentCount;
            return this;
        }

        public Builder setOwnerVideoUrl(String ownerVideoUrl) {
            this.ownerVideoUrl = ownerVideoUrl;
            return this;
        }

        public Builder setDurationInSecond(int durationInSecond) {
            this.durationInSecond = durationInSecond;
            return this;
        }

        public Builder setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        public Builder setCurrentUserRbCount(int currentUserRbCount) {
            this.currentUserRbCount = currentUserRbCount;
            return this;
        }

        public Builder setFollowRoomOwner(boolean followRoomOwner) {
            this.followRoomOwner = followRoomOwner;
            return this;
        }

        public Builder setOwnerBlueDiamondNum(int ownerBlueDiamondNum) {
            this.ownerBlueDiamondNum = ownerBlueDiamondNum;
            return this;
        }

        public Builder setVideoStatus(Integer videoStatus) {
            this.videoStatus = videoStatus;
            return this;
        }

        public Builder setHotScore(int hotScore) {
            this.hotScore = hotScore;
            return this;
        }

        public Builder setGameBetLowerBound(int gameBetLowerBound) {
            this.gameBetLowerBound = gameBetLowerBound;
            return this;
        }

        public Builder setGameBetUpperBound(int gameBetUpperBound) {
            this.gameBetUpperBound = gameBetUpperBound;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setRoomOwnerId(int roomOwnerId) {
            this.roomOwnerId = roomOwnerId;
            return this;
        }

        public Builder setRoomDescription(String roomDescription) {
            this.roomDescription = roomDescription;
            return this;
        }

        public Builder setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setUserCount(int userCount) {
            this.userCount = userCount;
            return this;
        }

        public Builder setCurrentUserCount(int currentUserCount) {
            this.currentUserCount = currentUserCount;
            return this;
        }

        public Builder setLikeCount(int likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        public Builder setGameId(int gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setGameName(String gameName) {
            this.gameName = gameName;
            return this;
        }

        public Builder setUserBasicInfo(User userBasicInfo) {
            this.userBasicInfo = userBasicInfo;
            return this;
        }

        public Builder setAvatars(List<String> avatars) {
            this.avatars = avatars;
            return this;
        }

        public Builder setRoomCoverList(List<String> roomCoverList) {
            this.roomCoverList = roomCoverList;
            return this;
        }

        public Builder setCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder setDistance(int distance) {
            this.distance = distance;
            return this;
        }

        public Builder setRtmpPath(String rtmpPath) {
            this.rtmpPath = rtmpPath;
            return this;
        }

        public Builder setRoomType(int roomType) {
            this.roomType = roomType;
            return this;
        }

        public Builder setBetType(int betType) {
            this.betType = betType;
            return this;
        }

        /**
         * Passes the fields in constructor order: for example, roomType goes sixth right after
         * coverImageUrl, and gameId goes eighth after status. The Builder can be reused, and each
         * call makes a new Feed that shares the same avatar and cover list objects.
         */
        public Feed createFeed() {
            return new Feed(id, roomId, roomOwnerId, roomDescription, coverImageUrl, roomType, status, gameId, userCount,
                    currentUserCount, likeCount, gameName, userBasicInfo, avatars, roomCoverList,
                    createTime, rtmpPath, gamePreSettingId, vid, fileId, roomCoverRefreshStatus,
                    visible, vodDeleted, userCommentCount, ownerVideoUrl, durationInSecond, updateTime,
                    currentUserRbCount, followRoomOwner, ownerBlueDiamondNum, videoStatus, hotScore, gameBetLowerBound, gameBetUpperBound, distance, location, betType);
        }
    }

    public List<String> getRoomCoverList() {
        return roomCoverList;
    }

    /**
     * Replaces the reference; getRealmData later reads whatever list is set here, and treats null
     * as empty.
     */
    public void setRoomCoverList(List<String> roomCoverList) {
        this.roomCoverList = roomCoverList;
    }

    public int getBufferTimeMax() {
        return bufferTimeMax;
    }

    public String getShowCoverUri() {
        return showCoverUri;
    }

    public void setShowCoverUri(String showCoverUri) {
        this.showCoverUri = showCoverUri;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Decodes through LiveRoomType.codeNumOf on every call; no getter returns the raw int, so code
     * needing the number works through the enum or setRoomType.
     */
    public LiveRoomType getRoomType() {
        return LiveRoomType.codeNumOf(roomType);
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getBetType() {
        return betType;
    }

    public void setBetType(int betType) {
        this.betType = betType;
    }

    public int getIsNoneman() {
        return isNoneman;
    }

    /**
     * Rebuilds a Feed from a stored RealmFeed by copying each column through the Builder. The
     * RealmString lists are unwrapped into fresh ArrayLists, so the result holds plain lists
     * rather than the RealmList objects, and a null list becomes an empty one. The hot, recent and
     * following flags are not copied back, and fields without a Builder setter come out at their
     * defaults.
     */
    public static Feed realmValueOf(RealmFeed realmFeed) {
        ArrayList<String> avatars = new ArrayList<>();
        ArrayList<String> roomCovers = new ArrayList<>();
        // Any exception while unwrapping is printed and swallowed, leaving the lists with whatever
        // was added before it, so conversion still returns a Feed. A null realmFeed fails here
        // first, but the builder chain below dereferences it again outside the try and throws.
        try {
            if (realmFeed.getAvatars() != null) {
                // Each RealmString is unwrapped with getValue; a null element throws inside the
                // try and stops that list early.
                Stream.of(realmFeed.getAvatars()).forEach(string -> avatars.add(string.getValue()));
            }
            if (realmFeed.getRoomCoverList() != null) {
                Stream.of(realmFeed.getRoomCoverList()).forEach(string -> roomCovers.add(string.getValue()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The nested user is converted with User.realmValueOf only when present and is otherwise
        // left null.
        return new Feed.Builder()
                .setRoomDescription(realmFeed.getRoomDescription())
                .setCoverImageUrl(realmFeed.getCoverImageUrl())
                .setRoomType(realmFeed.getRoomType())
                .setCurrentUserCount(realmFeed.getCurrentUserCount())
                .setGameId(realmFeed.getGameId())
                .setRoomId(realmFeed.getRoomId())
                .setGameName(realmFeed.getGameName())
                .setId(realmFeed.getId())
                .setRoomOwnerId(realmFeed.getRoomOwnerId())
                .setUserCount(realmFeed.getUserCount())
                .setStatus(realmFeed.getStatus())
                .setLikeCount(realmFeed.getLikeCount())
                .setUserBasicInfo(realmFeed.getUserBasicInfo() != null ? User.realmValueOf(realmFeed.getUserBasicInfo()) : null)
                .setRtmpPath(realmFeed.getRtmpPath())
                .setAvatars(avatars)
                .setCreateTime(realmFeed.getCreateTime())
                .setRoomCoverList(roomCovers)
                .setGamePreSettingId(realmFeed.getGamePreSettingId())
                .setVid(realmFeed.getVid())
                .setFileId(realmFeed.getFileId())
                .setRoomCoverRefreshStatus(realmFeed.getRoomCoverRefreshStatus())
                .setVisible(realmFeed.getVisible())
                .setVodDeleted(realmFeed.getVodDeleted())
                .setUserCommentCount(realmFeed.getUserCommentCount())
                .setOwnerVideoUrl(realmFeed.getOwnerVideoUrl())
                .setDurationInSecond(realmFeed.getDurationInSecond())
                .setUpdateTime(realmFeed.getUpdateTime())
                .setCurrentUserRbCount(realmFeed.getCurrentUserRbCount())
                .setFollowRoomOwner(realmFeed.isFollowRoomOwner())
                .setOwnerBlueDiamondNum(realmFeed.getOwnerBlueDiamondNum())
                .setVideoStatus(realmFeed.getVideoStatus())
                .setHotScore(realmFeed.getHotScore())
                .setGameBetLowerBound(realmFeed.getGameBetLowerBound())
                .setGameBetUpperBound(realmFeed.getGameBetUpperBound())
                .setDistance(realmFeed.getDistance())
                .setLocation(realmFeed.getLocation())
                .setBetType(realmFeed.getBetType())
                .createFeed();
    }

    /**
     * Builds a RealmFeed for saving this entry under one feed list while keeping the list flags of
     * oldFeed when one is given. The flags start from oldFeed, and the requested type's flag is
     * then set to true. Example: an oldFeed with isHot true saved as RECENT gives isHot true and
     * isRecent true, with isFollowing as before. With oldFeed null, only the requested flag is
     * true.
     */
    public RealmFeed getRealmData(FeedType type, RealmFeed oldFeed) {
        boolean isHot = false;
        boolean isRecent = false;
        boolean isFollowing = false;
        // Without this copy, saving under one list would clear the flags for the entry's other
        // lists.
        if (oldFeed != null) {
            isHot = oldFeed.isHot();
            isRecent = oldFeed.isRecent();
            isFollowing = oldFeed.isFollowing();
        }
        // A null type throws NullPointerException at the switch, and a FeedType that matches none
        // of the cases leaves the flags as copied.
        switch (type) {
            case HOT:
                isHot = true;
                break;
            case RECENT:
                isRecent = true;
                break;
            case FOLLOW:
                isFollowing = true;
                break;
        }

        // The lists are rebuilt as new RealmString wrappers on each call; a null list yields an
        // empty RealmList, never null.
        RealmList<RealmString> avatarsList = new RealmList<>();
        if (avatars != null) {
            Stream.of(avatars).forEach(avatarUrl -> avatarsList.add(new RealmString(avatarUrl)));
        }

        RealmList<RealmString> roomCoverList = new RealmList<>();
        if (this.roomCoverList != null) {
            Stream.of(this.roomCoverList).forEach(roomCoverUrl -> roomCoverList.add(new RealmString(roomCoverUrl)));
        }

        // The argument order here differs from Feed's own constructor: gameId comes after
        // likeCount, and the three flags follow the converted User. A null videoStatus is written
        // as 0. isFirstPage, the screenshot, showCoverUri, buffer, VIP and isNoneman values are
        // not passed.
        return new RealmFeed(id, roomId, roomOwnerId, roomDescription, coverImageUrl, roomType, status,
                userCount, currentUserCount, likeCount, gameId, gameName,
                userBasicInfo != null ? userBasicInfo.getRealmData() : null, isHot, isRecent,
                isFollowing, avatarsList, roomCoverList, createTime, rtmpPath,
                gamePreSettingId, vid, fileId, roomCoverRefreshStatus,
                visible, vodDeleted, userCommentCount, ownerVideoUrl, durationInSecond, updateTime,
                currentUserRbCount, followRoomOwner, ownerBlueDiamondNum, videoStatus == null ? 0 : videoStatus, hotScore, gameBetLowerBound, gameBetUpperBound, distance, location, betType);
    }

    /**
     * Same conversion as the overload above, but all three feed-type flags are false, so the
     * result carries no list membership. Use the other overload to keep the flags of an existing
     * record.
     */
    public RealmFeed getRealmData() {
        RealmList<RealmString> avatarsList = new RealmList<>();
        if (avatars != null) {
            Stream.of(avatars).forEach(avatarUrl -> avatarsList.add(new RealmString(avatarUrl)));
        }
        RealmList<RealmString> roomCoverList = new RealmList<>();
        if (this.roomCoverList != null) {
            Stream.of(this.roomCoverList).forEach(roomCoverUrl -> roomCoverList.add(new RealmString(roomCoverUrl)));
        }
        return new RealmFeed(id, roomId, roomOwnerId, roomDescription, coverImageUrl, roomType, status,
                userCount, currentUserCount, likeCount, gameId, gameName,
                userBasicInfo != null ? userBasicInfo.getRealmData() : null, false, false,
                false, avatarsList, roomCoverList, createTime, rtmpPath,
                gamePreSettingId, vid, fileId, roomCoverRefreshStatus,
                visible, vodDeleted, userCommentCount, ownerVideoUrl, durationInSecond, updateTime,
                currentUserRbCount, followRoomOwner, ownerBlueDiamondNum, videoStatus == null ? 0 : videoStatus, hotScore, gameBetLowerBound, gameBetUpperBound, distance, location, betType);
    }
    /**
     * Shallow copy through Object.clone: primitives and String references are copied, but the
     * avatar and cover lists and the User are shared with the original, so changing a list on one
     * shows in both. Because Feed implements Cloneable, super.clone does not throw here and the
     * result is not null; callers cast it to Feed.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

}
