/*
 * Maps each config-item constant to a fixed integer code and resolves a code back to its constant;
 * codeNumOf scans all sixteen constants, and because codes 1 to 16 are distinct, at most one can
 * match.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;

public enum ConfigType {
    LIVE_LEVEL(1),LIKE_SPECIAL(2),BAN_WITHDRAWAL(3),NET_ERROR_TEXT(4),LIVE_OWNER_LEAVE_TEXT(5),CURRENT_KICK_TEXT(6)
    ,LIVE_OPEN_ERROR_TEXT(7),LEVEL_LIVE_TEXT(8),OWNER_APP_VERSION_TEXT(9),COIN_SHOAT_TEXT(10),ENCHASHMENT(11)
    ,LIVE_2_LEVEL_SPECIAL_TIME(12), WITHDRAW_DES(13), UPGRADE_LEVEL_TEXT(14),GENDER_TEXT(15), KICKS(16);

    private int code;

    ConfigType(int code) {
        this.code = code;
    }



    // Returns null when no constant has the given code
    public static ConfigType codeNumOf(int codeNum) {
        // Example: codeNumOf(12) finds LIVE_2_LEVEL_SPECIAL_TIME, while codeNumOf(0) or
        // codeNumOf(17) matches no constant.
        return Stream.of(values())
                .filter(type -> type.code == codeNum)
                .findFirst().orElseGet(() -> null);
    }

    public int getCode() {
        return code;
    }
}
