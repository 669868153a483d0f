package com.seldaren.kratos.data.api.response;

import com.a.a.i;

public enum LiveThemeUseStatus {

    /**
     * USING is listed first, but codeNumOf matches on code, so the order of constants does not
     * affect lookup.
     */
    USING(1), NONE(0);

    public int getCode() {
        return code;
    }

    private int code;

    LiveThemeUseStatus(int code) {
        this.code = code;
    }

    public static LiveThemeUseStatus codeNumOf(int code) {
        return i.a(values())
                .a(status -> status.getCode() == code)
                .g()
                .a(() -> NONE);
    }
}
