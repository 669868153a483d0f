/*
 * Gift currency kinds keyed by an integer code, with a lookup that tolerates unknown codes.
 */
package com.seldaren.kratos.data.api;

public enum GiftType {
    DIAMOND(1),
    GAME_COIN(2);

    private int code;

    GiftType(int code) {
        this.code = code;
    }

    public static GiftType valueOfCode(int code) {
        // Returns null instead of throwing when no constant has the code, e.g. for 3.
        return com.annimon.stream.Stream.of(GiftType.values())
                .filter(giftType -> giftType.code == code)
                .findFirst()
                .orElseGet(() -> null);
    }

    public int getCode() {
        return code;
    }

}
