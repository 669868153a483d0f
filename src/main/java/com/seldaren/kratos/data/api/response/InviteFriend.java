/*
 * One invited friend as the server lists it: the user id, a status code, a count, the wxName and
 * wxAvatar, a creation time kept as text and a praise count. The fields have getters only, so they
 * change only through deserialization.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class InviteFriend implements Serializable {
    private static final long serialVersionUID = 590327725150083642L;

    private int userId;
    private int status;
    private int num;
    private String wxName;
    private String wxAvatar;
    private String createTime;
    private int praise;

    public int getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }

    public int getNum() {
        return num;
    }

    public String getWxName() {
        return wxName;
    }

    public String getWxAvatar() {
        return wxAvatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraise() {
        return praise;
    }
}
