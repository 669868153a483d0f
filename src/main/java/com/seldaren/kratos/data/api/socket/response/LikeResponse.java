/*
 * Like counts for a room, either parsed by Gson from "rid", "special", "like_num" and "n" or built
 * directly through the four-argument constructor. Declaring that constructor removes Java's
 * implicit one, so the explicit no-arg constructor keeps empty construction possible. Every field
 * has a setter.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class LikeResponse extends SocketBaseResponse{
    private static final long serialVersionUID = -3427646183259027606L;

    @SerializedName("rid")
    protected String roomId;
    /**
     * special and likeCount are boxed Integers, so a missing key leaves them null, while likeNum
     * is an int and defaults to 0.
     */
    @SerializedName("special")
    protected Integer special;
    @SerializedName("like_num")
    protected int likeNum;
    @SerializedName("n")
    protected Integer likeCount;

    /**
     * The argument order (roomId, likeNum, special, likeCount) differs from the field order;
     * swapping the two counts still compiles through autoboxing.
     */
    public LikeResponse(String roomId, int likeNum, Integer special, Integer likeCount) {

        this.roomId = roomId;
        this.likeNum = likeNum;
        this.special = special;
        this.likeCount = likeCount;
    }

    public LikeResponse() {
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Integer getSpecial() {
        return special;
    }

    public void setSpecial(Integer special) {
        this.special = special;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    @Override
    public String toString() {
        return "LikeResponse{" +
                ", roomId='" + roomId + '\'' +
                ", likeNum=" + likeNum +
                ", special=" + special +
                ", likeCount=" + likeCount +
                '}';
    }
}
