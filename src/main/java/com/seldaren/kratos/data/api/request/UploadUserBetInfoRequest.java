/*
 * Serializable bet message whose constructor wraps table and type in a UserBetInfo and keeps rid,
 * gid and round_off as given; no setters exist, so nothing changes after construction.
 */
package com.seldaren.kratos.data.api.request;

import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

/**
 * 客户端向服务器发送投注内容
 */
public class UploadUserBetInfoRequest implements Serializable {


    private static final long serialVersionUID = 4355533612626460585L;

    /**
     * Tag from UPLOAD_USER_BET_INFO, fixed for every instance.
     */
    private final String t = MessageType.UPLOAD_USER_BET_INFO.getContent();
    private UserBetInfo betinfo;
    private String rid;
    private int gid;            //对局id
    private boolean round_off;

    public UploadUserBetInfoRequest(int table, int type, String rid, int gid, boolean round_off) {
        this.betinfo = new UserBetInfo(table, type);
        this.rid = rid;
        this.gid = gid;
        this.round_off = round_off;
    }

}
