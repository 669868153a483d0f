package com.seldaren.kratos.data.api.response;

import com.a.a.i;

public enum EmojiType {
    /**
     * DOWN_LOAD's code, 2, is the initial type of EmojiPacketResponse, so changing it changes that
     * default too.
     */
    DEFAULT(0), HISTORY(1), DOWN_LOAD(2);

    private int code;

    EmojiType(int code) {
        this.code = code;
    }



    // Returns null when no constant has the given code
    public static EmojiType codeNumOf(int codeNum) {
        return i.a(values())
                .a(type -> type.getCode() == codeNum)
                .g().a(() -> null);
    }

    public int getCode() {
        return code;
    }
}
