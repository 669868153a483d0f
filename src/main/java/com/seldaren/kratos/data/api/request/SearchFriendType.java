/*
 * Pairs three search kinds with the int codes 1 to 3, and finds a kind from its code by scanning
 * values().
 */
package com.seldaren.kratos.data.api.request;

import com.annimon.stream.Stream;

public enum SearchFriendType {

    BY_NICK_NAME(1), BY_USER_NAME(2), BY_PHONE(3);

    private int code;

    SearchFriendType(int code) {
        this.code = code;
    }

    // first value with the given code, else null
    public static SearchFriendType valueOfFromCode(int code){
        // Code 3 gives BY_PHONE; code 0 gives null.
        return Stream.of(values()).filter(item -> item.code == code).findFirst().orElseGet(() -> null);
    }

    public int getCode() {
        return code;
    }
}
