/*
 * Holds an excerpt message: a send type, room, user, excerpt type and a list of drawing points
 * under "data". Unlike most responses here it has a setter for every field, so callers can build
 * or adjust one as well as receive it. toString prints all fields for logging.
 * DrawGuessExcerptResponse extends it and reads the points through getDrawGuessPoints.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.request.DrawGuessPoint;

import java.util.List;

public class ExcerptResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -5137280088851264222L;

    @SerializedName("p")
    protected int excerptSendType;
    @SerializedName("rid")
    protected String roomId;
    /**
     * Boxed Integer, so an absent "uid" stays null rather than becoming 0; callers can tell a
     * missing user apart from user 0.
     */
    @SerializedName("uid")
    protected Integer userId;
    @SerializedName("bt")
    protected int excerptType;
    @SerializedName("data")
    protected List<DrawGuessPoint> drawGuessPoints;

    public int getExcerptSendType() {
        return excerptSendType;
    }

    public void setExcerptSendType(int excerptSendType) {
        this.excerptSendType = excerptSendType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public int getExcerptType() {
        return excerptType;
    }

    public void setExcerptType(int excerptType) {
        this.excerptType = excerptType;
    }

    public List<DrawGuessPoint> getDrawGuessPoints() {
        return drawGuessPoints;
    }

    public void setDrawGuessPoints(List<DrawGuessPoint> drawGuessPoints) {
        this.drawGuessPoints = drawGuessPoints;
    }

    @Override
    public String toString() {
        // A null point list prints as an empty string instead of "null"; a non-null list prints
        // through the list's own toString.
        return "ExcerptResponse{" +
                "excerptSendType=" + excerptSendType +
                ", roomId='" + roomId + '\'' +
                ", userId=" + userId +
                ", excerptType=" + excerptType +
                ", drawGuessPoints=" + (null != drawGuessPoints ? drawGuessPoints.toString() : "") +
                '}';
    }
}
