/*
 * Pairs share flags with int codes and resolves a code back to its flag.
 */
package com.seldaren.kratos.data.api.request;

import com.annimon.stream.Stream;

/**
 * 分享标识:0-普通;2-私密直播
 */
public enum ShareLiveFlag {
    NORMAL(0),
    PRIVATE_LIVE(2);

    private int code;

    ShareLiveFlag(int code) {
        this.code = code;
    }

    // first value with the given code, else NORMAL
    public static ShareLiveFlag valueOfFromCode(int code) {
        // Code 2 gives PRIVATE_LIVE; an unknown code such as 1 falls back to NORMAL rather than
        // null.
        return Stream.of(values()).filter(item -> item.code == code).findFirst().orElseGet(() -> NORMAL);
    }

    public int getCode() {
        return code;
    }
}
