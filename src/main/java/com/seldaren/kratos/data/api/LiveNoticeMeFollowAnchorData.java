/*
 * Serializable comment of kind NOTICE_ME_FOLLOW_ANCHOR that carries a user id, nick, room id and
 * the relation between the user and the room. All four values come from the constructor and stay
 * mutable through plain void setters, so unlike LiveChatData its setters cannot be chained.
 */
package com.seldaren.kratos.data.api;

import com.seldaren.kratos.data.api.response.RelationType;

import java.io.Serializable;

public class LiveNoticeMeFollowAnchorData extends LiveCommentData implements Serializable {

    /**
     * Fixed serialization id; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = -5368799882927648389L;
    private int userId;
    private String userNick;
    private String roomId;
    /**
     * Stored as passed in, with no null check and no default relation applied.
     */
    private RelationType relationType;

    public LiveNoticeMeFollowAnchorData(int userId, String userNick, String roomId, RelationType relationType) {
        super(CommentType.NOTICE_ME_FOLLOW_ANCHOR);
        this.userId = userId;
        this.userNick = userNick;
        this.roomId = roomId;
        this.relationType = relationType;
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

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public RelationType getRelationType() {
        return relationType;
    }

    public void setRelationType(RelationType relationType) {
        this.relationType = relationType;
    }
}
