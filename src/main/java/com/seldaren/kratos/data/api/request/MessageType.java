/*
 * Pairs two message kinds with int codes and looks them up by code.
 */
package com.seldaren.kratos.data.api.request;

import com.annimon.stream.Stream;

public enum MessageType {
    TEXT(0),IMAGE(1);

    private int code;
    MessageType(int code) {
        this.code = code;
    }

    // first value with the given code, else null
    public static MessageType valueOfFromCode(int code){
        // For example, code 1 gives IMAGE and code 5 gives null.
        return Stream.of(values()).filter(item -> item.code == code).findFirst().orElseGet(() -> null);
    }

    public int getCode() {
        return code;
    }

}
