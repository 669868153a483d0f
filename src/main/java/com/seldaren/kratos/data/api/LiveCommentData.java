/*
 * Base for live-room comment items: each subclass passes its CommentType to this constructor, the
 * type cannot change afterwards, and readers can branch on getCommentType to pick the concrete
 * class.
 */
package com.seldaren.kratos.data.api;

public class LiveCommentData implements java.io.Serializable {


    public enum CommentType {
        /**
         * 普通用户发送的消息公频
         */
        CHAT,

        /**
         * 用户进入直播间提示消息
         */
        USER_ENTER_ROOM,

        /**
         * 用户关注主播消息提示
         */
        USER_FOLLOW_ANCHOR,

        /**
         * 系统消息文字提示
         */
        SYSTEM_MESSAGE,

        /**
         * 提示用户关注某位主播
         */
        NOTICE_ME_FOLLOW_ANCHOR,

        /**
         * The remaining kinds carry no description; RECEIVE_RED_PACKET is the one
         * LiveRedPacketData uses.
         */
        RECEIVE_RED_PACKET,

        PROPS,

        NORMAL,

        USER_RECEIVE_RED_PACKET

    }

    private final CommentType commentType;

    public LiveCommentData(CommentType commentType) {
        this.commentType = commentType;
    }

    public CommentType getCommentType() {
        return commentType;
    }
}
