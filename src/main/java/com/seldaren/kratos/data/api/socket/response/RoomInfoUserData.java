/*
 * Holds one value of the room's users map, which Gson fills from avatar, grade, vip and userId,
 * and turns it into a User through User.Builder with those four values.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.User;

import java.io.Serializable;

public class RoomInfoUserData implements Serializable{

    private static final long serialVersionUID = 3803642864505250828L;
    @SerializedName("avatar")
    protected String avatarUri;
    @SerializedName("grade")
    protected int grade;
    @SerializedName("vip")
    protected int vip;
    @SerializedName("userId")
    protected int userId;

    public int getGrade() {
        return grade;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public int getVip() {
        return vip;
    }

    public int getUserId() {
        return userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Uses the given id in place of the stored userId; for example, getUser(7) gives a User with
     * id 7 even if the field holds 0. Each call builds a new User.
     */
    public User getUser(int userId){
        return new User.Builder().setUserId(userId).setAvatar(avatarUri).setVip(vip).setGrade(grade).build();
    }

    public User getUser(){
        return new User.Builder().setUserId(userId).setAvatar(avatarUri).setVip(vip).setGrade(grade).build();
    }

}
