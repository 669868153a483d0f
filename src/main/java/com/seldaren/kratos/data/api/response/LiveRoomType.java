/*
 * Maps int room-type codes to three constants. codeNumOf scans values() in declaration order and
 * returns the first constant whose code matches.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;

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
        return Stream.of(values()).filter(type -> type.code == codeNum).findFirst().orElseGet(() -> NORMAL);
    }

    /**
     * Returns the int that codeNumOf matches against; for example, PASSWORD_PRIVATE gives 2.
     */
    public int getCode() {
        return code;
    }
}
