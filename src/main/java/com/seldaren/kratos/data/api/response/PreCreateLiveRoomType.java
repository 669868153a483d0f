/*
 * Maps a room-creation code to a constant by matching the code field, not the ordinal. QI_NIU is
 * declared after BLINK, yet codeNumOf(3) still yields QI_NIU, while an unmatched code such as 0 or
 * 5 yields KSY.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;

public enum PreCreateLiveRoomType {
    FREEZE(-2), CANT_CREATE(-1), TENCENT(1), KSY(2), BLINK(4), QI_NIU(3);

    // Falls back to KSY for an unknown code.
    public static PreCreateLiveRoomType codeNumOf(int code) {
        return Stream.of(values())
                .filter(type -> type.code == code)
                .findFirst().orElseGet(() -> KSY);
    }

    private int code;

    PreCreateLiveRoomType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
