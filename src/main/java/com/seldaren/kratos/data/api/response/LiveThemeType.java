/*
 * Maps the integer theme codes 0, 1 and 2 to enum constants and back.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;

public enum LiveThemeType {
    NORMAL(0), ACTIVITY(1), FREE(2);

    public int getCode() {
        return code;
    }

    private int code;

    LiveThemeType(int code) {
        this.code = code;
    }

    /**
     * Scans the constants in declaration order; a code with no match falls back to NORMAL, so an
     * input of 5 yields NORMAL.
     */
    public static LiveThemeType codeNumOf(int code) {
        return Stream.of(values())
                .filter(type -> type.getCode() == code)
                .findFirst()
                .orElseGet(() -> NORMAL);
    }
}
