package com.seldaren.kratos.data.api.request;

import com.a.a.i;

public enum SearchFriendType {

    /**
     * Codes must stay unique, because valueOfFromCode returns only the first match.
     */
    BY_NICK_NAME(1), BY_USER_NAME(2), BY_PHONE(3);

    private int code;

    SearchFriendType(int code) {
        this.code = code;
    }

    // first value with the given code, else null
    public static SearchFriendType valueOfFromCode(int code){
        return i.a(values()).a(item -> item.code == code).g().a(() -> null);
    }

    public int getCode() {
        return code;
    }
}
