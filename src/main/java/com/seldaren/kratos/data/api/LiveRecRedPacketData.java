/*
 * A live comment of type USER_RECEIVE_RED_PACKET carrying the user's id, nickname, text, grade and
 * vip values.
 */
package com.seldaren.kratos.data.api;

import java.io.Serializable;

public class LiveRecRedPacketData extends LiveCommentData implements Serializable {
    private static final long serialVersionUID = 220655756819017807L;

    /**
     * These three are public and can be written directly; grade and vip are read-only.
     */
    public String userId;
    public String userNick;
    public String content;
    private int grade;
    private int vip;

    public LiveRecRedPacketData() {
        super(CommentType.USER_RECEIVE_RED_PACKET);
    }

    public int getGrade() {
        return grade;
    }

    public int getVip() {
        return vip;
    }
}
