/*
 * Four constants with codes zero to three; getCode gives the number that is stored or sent, and
 * codeNumOf turns a number back into a constant.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;

/**
 * How the signed-in user relates to another user, as the server sends it in "relation" and as
 * sessions store it in "friendState". codeNumOf maps a code back to its constant; an unknown code
 * yields UNFOLLOW.
 */
public enum RelationType {
    UNFOLLOW(0),
    FOLLOWED(1),
    STARFRIEND(2),
    BLACK(3);

    private final int code;

    RelationType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans the constants in order, so codeNumOf(2) gives STARFRIEND. Codes must stay unique, or
     * the first match wins.
     */
    public static RelationType codeNumOf(int code) {
        return Stream.of(values())
                .filter(type -> type.code == code)
                .findFirst()
                .orElse(UNFOLLOW);
    }
}
