/*
 * Holds one story with user and room-owner ids, avatars and nicknames, a picture URL and a
 * duration, all read from JSON, plus a system flag. The two-argument constructor builds a story
 * locally from just a picture URL and that flag, and leaves every other field at its default.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Story implements Serializable {

    private static final long serialVersionUID = 4950353011051034939L;
    @SerializedName(value = "storyId")
    private String storyId;

    @SerializedName(value = "userId")
    private int userId;

    @SerializedName(value = "roomOwnerId")
    private int roomOwnerId;

    @SerializedName(value = "roomOwnerAvatar")
    private String roomOwnerAvatar;

    @SerializedName(value = "userAvatar")
    private String userAvatar;

    @SerializedName(value = "userNickName")
    private String userNickName;

    @SerializedName(value = "roomOwnerNickName")
    private String roomOwnerNickName;

    @SerializedName(value = "picUrl")
    private String picUrl;

    @SerializedName(value = "duration")
    private String duration;

    private int system;

    /**
     * Leaves storyId, both ids, the avatars, the nicknames and duration at null or zero, so
     * getters on a story built here return those defaults.
     */
    public Story(String picUrl, int system) {
        this.picUrl = picUrl;
        this.system = system;
    }

    public String getDuration() {
        return duration;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public String getRoomOwnerNickName() {
        return roomOwnerNickName;
    }

    public String getStoryId() {
        return storyId;
    }

    public int getUserId() {
        return userId;
    }

    public String getRoomOwnerAvatar() {
        return roomOwnerAvatar;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserNickName() {
        return userNickName;
    }


    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }
}
