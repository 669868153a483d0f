/*
 * Has a single constant, so codeNumOf(1) yields POPULAR_USERS, and any other code, such as 0 or 2,
 * matches nothing in the scan of values().
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;

public enum PictureDictType {
    POPULAR_USERS(1);

    // Returns null for an unknown code.
    public static PictureDictType codeNumOf(int code) {
        return Stream.of(values())
                .filter(type -> type.code == code)
                .findFirst().orElseGet(() -> null);
    }

    private int code;

    PictureDictType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
