/*
 * Serializable comment of kind USER_FOLLOW_ANCHOR for a user who followed, holding id, nick,
 * grade, vip and two assistant flags. It has the same shape as LiveUserEnterRoomData without
 * geffect: the four-argument constructor leaves both flags at 0 and the six-argument one sets
 * them. Basic setters return void, while the two flag setters return this for chaining.
 */
package com.seldaren.kratos.data.api;

import java.io.Serializable;

public class LiveUserFollowAnchorData extends LiveCommentData implements Serializable {
    /**
     * Fixed serialization id independent of the class shape; changing it invalidates stored
     * instances.
     */
    private static final long serialVersionUID = -283490412707314810L;

    private int userId;
    private String userNick;
    private int grade;
    private int vip;
    private int isAssist;
    private int isPermAssist;

    public LiveUserFollowAnchorData(int userId, String userNick, int grade, int vip) {
        super(CommentType.USER_FOLLOW_ANCHOR);
        this.userId = userId;
        this.userNick = userNick;
        this.grade = grade;
        this.vip = vip;
    }

    public LiveUserFollowAnchorData(int userId, String userNick, int grade, int vip, int isAssist, int isPermAssist) {
        super(CommentType.USER_FOLLOW_ANCHOR);
        this.userId = userId;
        this.userNick = userNick;
        this.grade = grade;
        this.vip = vip;
        this.isAssist = isAssist;
        this.isPermAssist = isPermAssist;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getIsAssist() {
        return isAssist;
    }

    /**
     * Returns this so it can follow construction, e.g. new LiveUserFollowAnchorData(7, nick, 2,
     * 0).setIsAssist(1).
     */
    public LiveUserFollowAnchorData setIsAssist(int isAssist) {
        this.isAssist = isAssist;
        return this;
    }

    public int getIsPermAssist() {
        return isPermAssist;
    }

    public LiveUserFollowAnchorData setIsPermAssist(int isPermAssist) {
        this.isPermAssist = isPermAssist;
        return this;
    }
}
