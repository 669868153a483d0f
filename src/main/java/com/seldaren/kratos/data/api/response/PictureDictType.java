package com.seldaren.kratos.data.api.response;

import com.a.a.i;

public enum PictureDictType {
    /**
     * Only code 1 resolves. Every other code yields null from codeNumOf.
     */
    POPULAR_USERS(1);

    // Returns null for an unknown code.
    public static PictureDictType codeNumOf(int code) {
        return i.a(values())
                .a(type -> type.code == code)
                .g().a(() -> null);
    }

    private int code;

    PictureDictType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
