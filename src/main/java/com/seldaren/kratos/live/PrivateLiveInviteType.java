package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.FeedType;

/**
 * Each constant carries the integer code stored in code: FOLLOW_ALL_IN 1, NORMAL 0.
 */
public enum PrivateLiveInviteType {
    FOLLOW_ALL_IN(1), NORMAL(0);

    public int code;

    PrivateLiveInviteType(int code) {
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
