/*
 * Maps integer codes to invite types: FOLLOW_ALL_IN is 1 and NORMAL is 0.
 */
package com.seldaren.kratos.live;

public enum PrivateLiveInviteType {
    FOLLOW_ALL_IN(1), NORMAL(0);

    /**
     * Public and not final, so valueOfCode sees whatever value the field holds at lookup time.
     */
    public int code;

    PrivateLiveInviteType(int code) {
        this.code = code;
    }

    /**
     * True when the given type has exactly this code.
     */
    static boolean matchesCode(int code, PrivateLiveInviteType type) {
        return type.code == code;
    }

    public static PrivateLiveInviteType valueOfCode(int code) {
        // Scans values() in declaration order and keeps the first match: valueOfCode(0) gives
        // NORMAL. A code such as 5 matches nothing, so get() on the empty result throws.
        return com.annimon.stream.Stream.of(values()).filter(type -> matchesCode(code, type)).findFirst().get();
    }

    public int getCode() {
        return code;
    }
}
