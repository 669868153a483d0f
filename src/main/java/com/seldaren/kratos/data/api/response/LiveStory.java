/*
 * Plain carrier for one story entry: its id, a user id, the owner's id and nickname, a picture URL
 * and a creation time kept as a string.
 */
package com.seldaren.kratos.data.api.response;

/**
 * 直播故事
 */
public class LiveStory {
    private String storyId;
    private int userId;
    // 主播昵称
    private String roomOwnerNickName;
    private String picUrl;
    // 主播id
    private int roomOwnerId;
    // 创建时间
    private String createTime;

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public void setRoomOwnerId(int roomOwnerId) {
        this.roomOwnerId = roomOwnerId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRoomOwnerNickName() {
        return roomOwnerNickName;
    }

    public void setRoomOwnerNickName(String roomOwnerNickName) {
        this.roomOwnerNickName = roomOwnerNickName;
    }

    /**
     * createTime is kept as a raw String, and nothing here parses it.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
