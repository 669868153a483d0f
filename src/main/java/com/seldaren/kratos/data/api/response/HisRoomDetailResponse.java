/*
 * Holds the details of one room as Gson reads them from JSON, including an owner User, counts,
 * video identifiers and status flags. Every field except ownerBlueDiamondNum is read-only once
 * parsed. Primitive fields default to 0 or false when their key is absent, while the four Integer
 * fields stay null. toString renders every field in one line.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 房间详情Response
 */

public class HisRoomDetailResponse implements Serializable {
    private static final long serialVersionUID = 7096984105201672166L;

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

    @SerializedName("roomCover")
    private String roomCover;

    /**
     * Mapped from the short JSON key vid rather than a key named videoId.
     */
    @SerializedName("vid")
    private String videoId;

    /**
     * 回播文件ID
     */
    @SerializedName("fileId")
    private String fileId;

    /**
     * 房间封面刷新状态
     */
    @SerializedName("roomCoverRefreshStatus")
    private int roomCoverRefreshStatus;

    @SerializedName("visible")
    private int visible;

    @SerializedName("vodDeleted")
    private int vodDeleted;

    @SerializedName("videoFileId")
    private String videoFileId;

    @SerializedName("ownerVideoUrl")
    private String ownerVideoUrl;

    @SerializedName("status")
    private int status;

    @SerializedName("userCommentCount")
    private int userCommentCount;

    /**
     * Boxed like likeCount, currentUserCount and themeId, so an absent or null key leaves it null,
     * and unboxing it, as in int n = getUserCount(), throws NullPointerException.
     */
    @SerializedName("userCount")
    private Integer userCount;

    @SerializedName("likeCount")
    private Integer likeCount; // 点赞人数

    @SerializedName("createTime")
    private long createTime;

    @SerializedName("updateTime")
    private long updateTime;

    @SerializedName("currentUserCount")
    private Integer currentUserCount;//当前在线人数

    @SerializedName("gameName")
    private String gameName;

    /**
     * A missing key leaves this false, which reads the same as an explicit false.
     */
    @SerializedName("followRoomOwner")
    private boolean followRoomOwner;//true--已关注；false--未关注

    @SerializedName("ownerBlueDiamondNum")
    private int ownerBlueDiamondNum;//主播的蓝钻数量

    @SerializedName("commentCount")
    private int commentCount;// 评论数

    @SerializedName("propsCount")
    private int propsCount;// 礼物数

    @SerializedName("themeId")
    private Integer themeId;

    /**
     * Mapped from the JSON key userBasicInfo and left null when the response carries no such
     * object.
     */
    @SerializedName("userBasicInfo")
    private User ownerUserBasicInfo;

    public User getOwnerUserBasicInfo() {
        return ownerUserBasicInfo;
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

    public String getRoomCover() {
        return roomCover;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getFileId() {
        return fileId;
    }

    public int getRoomCoverRefreshStatus() {
        return roomCoverRefreshStatus;
    }

    public int getVisible() {
        return visible;
    }

    public int getOwnerBlueDiamondNum() {
        return ownerBlueDiamondNum;
    }

    /**
     * The only setter, letting callers overwrite ownerBlueDiamondNum after the response has been
     * parsed.
     */
    public void setOwnerBlueDiamondNum(int ownerBlueDiamondNum) {
        this.ownerBlueDiamondNum = ownerBlueDiamondNum;
    }


    public int getVodDeleted() {
        return vodDeleted;
    }

    public String getVideoFileId() {
        return videoFileId;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }

    public int getStatus() {
        return status;
    }

    public int getUserCommentCount() {
        return userCommentCount;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public Integer getCurrentUserCount() {
        return currentUserCount;
    }

    public String getGameName() {
        return gameName;
    }

    public boolean isFollowRoomOwner() {
        return followRoomOwner;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPropsCount() {
        return propsCount;
    }

    public Integer getThemeId() {
        return themeId;
    }

    /**
     * Concatenates every field, calling the owner User's toString for ownerUserBasicInfo, so that
     * part of the output follows User's format.
     */
    @Override
    public String toString() {
        // Other Integer fields print the text null when unset, but a null themeId prints an empty
        // string, so the output ends with themeId=} rather than themeId=null}.
        return "HisRoomDetailResponse{" +
                "id=" + id +
                ", roomId='" + roomId + '\'' +
                ", gameId=" + gameId +
                ", roomOwnerId=" + roomOwnerId +
                ", roomDescription='" + roomDescription + '\'' +
                ", roomCover='" + roomCover + '\'' +
                ", videoId='" + videoId + '\'' +
                ", fileId='" + fileId + '\'' +
                ", roomCoverRefreshStatus=" + roomCoverRefreshStatus +
                ", visible=" + visible +
                ", vodDeleted=" + vodDeleted +
                ", videoFileId='" + videoFileId + '\'' +
                ", ownerVideoUrl='" + ownerVideoUrl + '\'' +
                ", status=" + status +
                ", userCommentCount=" + userCommentCount +
                ", userCount=" + userCount +
                ", likeCount=" + likeCount +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", currentUserCount=" + currentUserCount +
                ", gameName='" + gameName + '\'' +
                ", followRoomOwner=" + followRoomOwner +
                ", ownerBlueDiamondNum=" + ownerBlueDiamondNum +
                ", commentCount=" + commentCount +
                ", propsCount=" + propsCount +
                ", ownerUserBasicInfo=" + ownerUserBasicInfo +
                ", themeId=" + (themeId != null ? themeId : "") +
                '}';
    }
}
