/*
 * Serializable comment of kind USER_ENTER_ROOM describing a user who joined: id, nick, grade, vip,
 * two assistant flags and a geffect value. The two constructors differ only in whether the
 * assistant flags are set. No constructor sets geffect, so it stays 0 until setGeffect is called.
 * Setters for the basic fields return void, while those for isAssist, isPermAssist and geffect
 * return this, so only the latter can be chained.
 */
package com.seldaren.kratos.data.api;

import java.io.Serializable;

public class LiveUserEnterRoomData extends LiveCommentData implements Serializable {
    /**
     * Fixed serialization id; keep it unchanged when fields change compatibly, or older serialized
     * data fails to load.
     */
    private static final long serialVersionUID = 6348916944456763217L;

    private int userId;
    private String userNick;
    private int grade;
    private int vip;
    private int isAssist;
    private int isPermAssist;
    private int geffect;

    /**
     * isAssist, isPermAssist and geffect stay 0 with this constructor.
     */
    public LiveUserEnterRoomData(int userId, String userNick, int grade, int vip) {
        super(CommentType.USER_ENTER_ROOM);
        this.userId = userId;
        this.userNick = userNick;
        this.grade = grade;
        this.vip = vip;
    }

    public LiveUserEnterRoomData(int userId, String userNick, int grade, int vip, int isAssist, int isPermAssist) {
        super(CommentType.USER_ENTER_ROOM);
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

    public LiveUserEnterRoomData setIsAssist(int isAssist) {
        this.isAssist = isAssist;
        return this;
    }

    public int getGeffect() {
        return geffect;
    }

    public LiveUserEnterRoomData setGeffect(int geffect) {
        this.geffect = geffect;
        return this;
    }

    public int getIsPermAssist() {
        return isPermAssist;
    }

    public LiveUserEnterRoomData setIsPermAssist(int isPermAssist) {
        this.isPermAssist = isPermAssist;
        return this;
    }
}
