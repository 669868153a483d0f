package com.seldaren.kratos.data.api.response;

import com.a.a.i;

public enum LiveThemeType {
    /**
     * codeNumOf compares incoming codes with these values, so renumbering a constant changes which
     * code selects it.
     */
    NORMAL(0), ACTIVITY(1), FREE(2);

    public int getCode() {
        return code;
    }

    private int code;

    LiveThemeType(int code) {
        this.code = code;
    }

    public static LiveThemeType codeNumOf(int code) {
        return i.a(values())
                .a(type -> type.getCode() == code)
                .g()
                .a(() -> NORMAL);
    }
}
