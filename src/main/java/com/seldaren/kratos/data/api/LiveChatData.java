/*
 * Serializable chat message from a user in a live room, always tagged CHAT through the parent
 * constructor. The sender id, nick and text are fixed at construction, and the three constructors
 * differ only in how many level and assistant fields they set, leaving the rest at zero. Every
 * other attribute, such as colors, circular badge, reply target, room link and avatar, is filled
 * in afterwards through setters that return this, so they can be chained right after construction.
 * toString lists every field except avatar.
 */
package com.seldaren.kratos.data.api;

import java.io.Serializable;

public class LiveChatData extends LiveCommentData implements Serializable {
    /**
     * Fixed so Java serialization checks this value rather than one derived from the class shape;
     * changing it makes previously serialized messages unreadable.
     */
    private static final long serialVersionUID = -2211992456136849724L;

    /**
     * Sender identity and text are final and cannot change after construction, unlike every other
     * field.
     */
    private final int userId;
    private final String userNick;
    private final String content;
    private int grade;
    private int vip;
    private int isAssist;
    private int isPermAssist;
    private int color;
    private String nickColorString;
    private String circularIcon;
    private String toNick;
    private int toId;
    private String circularGif;
    /**
     * Starts at -1 so an unset circular type is distinguishable from 0, while the other int fields
     * default to 0.
     */
    private int circularType = -1;

    /**
     * Protected rather than private, so subclasses can read the room fields directly.
     */
    protected String roomCover;
    protected String roomPath;
    protected String roomId;

    private String avatar;

    /**
     * Minimal form: grade, vip and both assistant flags stay 0.
     */
    public LiveChatData(int userId, String userNick, String content) {
        super(CommentType.CHAT);
        this.userId = userId;
        this.userNick = userNick;
        this.content = content;
    }

    /**
     * Leaves isAssist and isPermAssist at 0.
     */
    public LiveChatData(int userId, String userNick, String content
            , int grade, int vip) {
        super(CommentType.CHAT);
        this.userId = userId;
        this.userNick = userNick;
        this.content = content;
        this.grade = grade;
        this.vip = vip;

    }

    /**
     * Sets every constructor-settable field; display fields still come from the setters.
     */
    public LiveChatData(int userId, String userNick, String content
            , int grade, int vip, int isAssist, int isPermAssist) {
        super(CommentType.CHAT);
        this.userId = userId;
        this.userNick = userNick;
        this.content = content;
        this.grade = grade;
        this.vip = vip;
        this.isAssist = isAssist;
        this.isPermAssist = isPermAssist;
    }

    public int getUserId() {
        return userId;
    }

    public int getGrade() {
        return grade;
    }

    /**
     * Returns this for chaining, e.g. new LiveChatData(1, nick, text).setGrade(3).setVip(1) yields
     * one object with both values set.
     */
    public LiveChatData setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public int getVip() {
        return vip;
    }

    public LiveChatData setVip(int vip) {
        this.vip = vip;
        return this;
    }

    public String getContent() {
        return content;
    }

    public String getUserNick() {
        return userNick;
    }

    public int getIsAssist() {
        return isAssist;
    }

    public LiveChatData setIsAssist(int isAssist) {
        this.isAssist = isAssist;
        return this;
    }

    public int getIsPermAssist() {
        return isPermAssist;
    }

    public LiveChatData setIsPermAssist(int isPermAssist) {
        this.isPermAssist = isPermAssist;
        return this;
    }

    public int getColor() {
        return color;
    }

    public LiveChatData setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * There is no getter for circularGif, so its value only shows up through toString.
     */
    public LiveChatData setCircularGif(String circularGif) {
        this.circularGif = circularGif;
        return this;
    }

    public int getCircularType() {
        return circularType;
    }

    public LiveChatData setCircularType(int circularType) {
        this.circularType = circularType;
        return this;
    }

    public String getRoomPath() {
        return roomPath;
    }

    public LiveChatData setRoomPath(String roomPath) {
        this.roomPath = roomPath;
        return this;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public LiveChatData setRoomCover(String roomCover) {
        this.roomCover = roomCover;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    public LiveChatData setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getToNick() {
        return toNick;
    }

    public LiveChatData setToNick(String toNick) {
        this.toNick = toNick;
        return this;
    }

    public int getToId() {
        return toId;
    }

    public LiveChatData setToId(int toId) {
        this.toId = toId;
        return this;
    }

    public String getCircularIcon() {
        return circularIcon;
    }

    public LiveChatData setCircularIcon(String circularIcon) {
        this.circularIcon = circularIcon;
        return this;
    }

    public String getNickColorString() {
        return nickColorString;
    }

    public LiveChatData setNickColorString(String nickColorString) {
        this.nickColorString = nickColorString;
        return this;
    }

    public String getAvatar() {
        return avatar;
    }

    public LiveChatData setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    /**
     * Omits avatar and the inherited comment type.
     */
    @Override
    public String toString() {
        // toId is printed inside quotes although it is an int, e.g. toId='0' when unset.
        return "LiveChatData{" +
                "userId=" + userId +
                ", userNick='" + userNick + '\'' +
                ", content='" + content + '\'' +
                ", grade=" + grade +
                ", vip=" + vip +
                ", isAssist=" + isAssist +
                ", isPermAssist=" + isPermAssist +
                ", color=" + color +
                ", nickColorString='" + nickColorString + '\'' +
                ", circularIcon='" + circularIcon + '\'' +
                ", toNick='" + toNick + '\'' +
                ", toId='" + toId + '\'' +
                ", circularGif='" + circularGif + '\'' +
                ", circularType=" + circularType +
                ", roomCover='" + roomCover + '\'' +
                ", roomPath='" + roomPath + '\'' +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
