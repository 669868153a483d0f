package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.FeedType;

/**
 * Each constant carries the integer code stored in code: PASS_WORD 2, NORMAL 1.
 */
public enum PrivateLiveType {
    PASS_WORD(2), NORMAL(1);

    public int code;

    PrivateLiveType(int code) {
        this.code = code;
    }

    /**
     * True when the given FeedType has exactly this code.
     */
    static boolean matchesCode(int code, FeedType type) {
        return type.code == code;
    }

    public static FeedType valueOfCode(int code) {
        return (FeedType) com.annimon.stream.Stream.of(FeedType.values()).filter(type -> matchesCode(code, type)).findFirst().get();
    }

    public int getCode() {
        return code;
    }
}
