package com.seldaren.kratos.data.api.request;

import com.annimon.stream.Stream;

/**
 * Types are looked up by their numeric code, so each constant's code must be unique among the
 * constants.
 */
public enum ShowGameType {

    /**
     * 游戏规则详情页
     */
    GAME_DES_PAGE(1),
    /**
     * 游戏列表
     */
    LIVE_GAME_LIST(2),
    ;

    /**
     * Compared directly against the argument in valueOfFromCode.
     */
    private int code;

    ShowGameType(int code) {
        this.code = code;
    }

    /**
     * @param code the code to look up
     * @return the matching type, or GAME_DES_PAGE when no type has this code
     */
    public static ShowGameType valueOfFromCode(int code) {
        return Stream.of(ShowGameType.values())
                .filter((ShowGameType c) -> c.code == code)
                .findFirst()
                .orElseGet(() -> GAME_DES_PAGE);
    }

    /**
     * 获取code
     */
    public int getCode() {
        return code;
    }
}
