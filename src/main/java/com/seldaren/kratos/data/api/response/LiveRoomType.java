package com.seldaren.kratos.data.api.response;

import com.a.a.i;

/**
 * LiveDetail stores this code as an int. codeNumOf returns the first constant whose code matches,
 * so codes must stay unique.
 */
public enum LiveRoomType {
    NORMAL(0),          //普通
    NORMAL_PRIVATE(1),
    PASSWORD_PRIVATE(2); //密码

    private int code;

    LiveRoomType(int code) {
        this.code = code;
    }

    // Unknown codes fall back to NORMAL
    public static LiveRoomType codeNumOf(int codeNum) {
        return i.a(values()).a(type -> type.code == codeNum).g().a(() -> NORMAL);
    }

    public int getCode() {
        return code;
    }
}
