/*
 * Gson fills a score, a dead flag, a resurrection-card flag, the room id and the nested "fly_info"
 * progress object from one flappy-bird message; all are read-only.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.request.FlappyBirdProgressData;

public class FlappyGoldResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 4902012452151685848L;

    @SerializedName("score")
    protected int score;
    @SerializedName("dead")
    protected boolean isDead;
    /**
     * Here "resurrection_card" is a boolean, whereas FlappyBirdBeginDealResponse reads the same
     * key as an int, so the two messages need different JSON types.
     */
    @SerializedName("resurrection_card")
    protected boolean resurrectionCard;
    @SerializedName("rid")
    protected String roomId;
    @SerializedName("fly_info")
    protected FlappyBirdProgressData flappyBirdProgressData;

    public String getRoomId() {
        return roomId;
    }

    public int getScore() {
        return score;
    }

    public boolean isDead() {
        return isDead;
    }

    public boolean isResurrectionCard() {
        return resurrectionCard;
    }

    public FlappyBirdProgressData getFlappyBirdProgressData() {
        return flappyBirdProgressData;
    }
}
