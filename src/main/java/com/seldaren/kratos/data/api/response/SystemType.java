/*
 * Maps the integer codes 1 and 2 to IOS and ANDROID.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;

public enum  SystemType {
    IOS(1),ANDROID(2);

    private int code;

    SystemType(int code) {
        this.code = code;
    }

    /**
     * Scans all values for the first one whose code equals the argument and returns null when none
     * matches. For example, 2 gives ANDROID and 3 gives null.
     */
    public static SystemType codeNumOf(int code) {
        return Stream.of(SystemType.values())
                .filter(o -> matchesCode(code, o))
                .findFirst().orElseGet(() -> nullSystemType());
    }

    static boolean matchesCode(int code, SystemType type) {
        return type.code == code;
    }

    static SystemType nullSystemType() {
        return null;
    }

    public int getCode() {
        return code;
    }
}
