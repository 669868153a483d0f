/*
 * Maps integer codes to private live types: PASS_WORD is 2 and NORMAL is 1.
 */
package com.seldaren.kratos.live;

public enum PrivateLiveType {
    PASS_WORD(2), NORMAL(1);

    /**
     * Public and mutable. Lookups compare against its current value.
     */
    public int code;

    PrivateLiveType(int code) {
        this.code = code;
    }

    /**
     * True when the given type has exactly this code.
     */
    static boolean matchesCode(int code, PrivateLiveType type) {
        return type.code == code;
    }

    public static PrivateLiveType valueOfCode(int code) {
        // valueOfCode(2) returns PASS_WORD. A code with no match, such as 0, leaves the stream
        // empty, and get() throws instead of returning null.
        return com.annimon.stream.Stream.of(values()).filter(type -> matchesCode(code, type)).findFirst().get();
    }

    public int getCode() {
        return code;
    }
}
