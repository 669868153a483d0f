package com.seldaren.kratos.data.api.response;

import com.google.gson.a.c;

import java.io.Serializable;

public class Story implements Serializable {

    private static final long serialVersionUID = 4950353011051034939L;
    @c(a = "storyId")
    private String storyId;

    @c(a = "userId")
    private int userId;

    @c(a = "roomOwnerId")
    private int roomOwnerId;

    @c(a = "roomOwnerAvatar")
    private String roomOwnerAvatar;

    @c(a = "userAvatar")
    private String userAvatar;

    @c(a = "userNickName")
    private String userNickName;

    @c(a = "roomOwnerNickName")
    private String roomOwnerNickName;

    @c(a = "picUrl")
    private String picUrl;

    @c(a = "duration")
    private String duration;

    /**
     * This is the only field without a key annotation. It is set only through the constructor or
     * setSystem.
     */
    private int system;

    /**
     * Builds an entry holding only picUrl and system. Every other String stays null and every int
     * stays 0.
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
