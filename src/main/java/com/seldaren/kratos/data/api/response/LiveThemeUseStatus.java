/*
 * Maps integer usage-status codes to the USING and NONE constants and back.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;

public enum LiveThemeUseStatus {

    USING(1), NONE(0);

    public int getCode() {
        return code;
    }

    private int code;

    LiveThemeUseStatus(int code) {
        this.code = code;
    }

    /**
     * Searches the constants for a matching code, defaulting to NONE, so an input of 2 or -1
     * yields NONE.
     */
    public static LiveThemeUseStatus codeNumOf(int code) {
        return Stream.of(values())
                .filter(status -> status.getCode() == code)
                .findFirst()
                .orElseGet(() -> NONE);
    }
}
