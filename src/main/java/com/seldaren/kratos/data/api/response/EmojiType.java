/*
 * Names the three emoji source kinds with codes 0, 1 and 2; codeNumOf maps a code back to its kind
 * by scanning all three.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;

public enum EmojiType {
    DEFAULT(0), HISTORY(1), DOWN_LOAD(2);

    private int code;

    EmojiType(int code) {
        this.code = code;
    }



    // Returns null when no constant has the given code
    public static EmojiType codeNumOf(int codeNum) {
        // For example, codeNumOf(2) gives DOWN_LOAD.
        return Stream.of(values())
                .filter(type -> type.getCode() == codeNum)
                .findFirst().orElseGet(() -> null);
    }

    public int getCode() {
        return code;
    }
}
