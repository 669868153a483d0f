/*
 * Maps numeric gender codes to the three constants.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;

public enum Gender {
    MALE(1), FEMALE(2), OTHER(0);
    public int code;

    Gender(int code) {
        this.code = code;
    }

    /**
     * Scans the constants in declaration order and falls back to OTHER when no code matches: 2
     * gives FEMALE, and 7 gives OTHER.
     */
    public static Gender codeNumOf(int code) {
        return Stream.of(values())
                .filter(e -> e.code == code)
                .findFirst()
                .orElse(OTHER);
    }

    private Gender setCode(int code) {
        this.code = code;
        return this;
    }
}
