/*
 * Fixed table of the result codes the server sends, each constant holding its number.
 * codeValueOf(int) scans values() in declaration order with an annimon Stream. It keeps the first
 * constant the ResponseCodePredicate accepts and falls back to the ResponseCodeSupplier's value
 * when none matches. The package-private overloads hold the same equality test and the UNKNOWN
 * fallback as plain static methods.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.annimon.stream.Stream;

/**
 * Result codes of socket messages ("code" in the envelope). codeValueOf maps a received number
 * back to its constant; a number that no constant holds yields UNKNOWN.
 */
public enum ResponseCode {
    /**
     * -1 is a real entry, so codeValueOf(-1) also yields UNKNOWN, the same result as a number that
     * matches nothing.
     */
    UNKNOWN(-1),
    OK(0),
    NO_PERMISSION(1),
    SERVER_FORCE_OFFLINE(2),
    ENTER_GAME_COIN_SHOAT(3),
    LIVE_END(4),
    BLACKLIST(5),
    NO_PRIVATE_PREMISSION(6),
    NEED_PRIVATE_PASSWORD(7),
    PRIVATE_PASSWORD_ERROR(8),
    LIVE_NO_PERMISION(9),
    USER_SEALED(10),
    UN_HAVE_AUTHORITY(11),
    RECUR_GIFT(12),
    PROP_ERROR(13),
    USER_STATE_ERROR(14),
    USER_ACCOUNT_ERROR(15),
    USER_ACCOUNT_WRITE_ERROR(16),
    SEAT_FULL(17),
    NOT_SEAT(18),
    GAME_ERROR_OUTNUMBER(19),
    GAME_COIN_SHORT(20),
    LIVE_OWNER_COIN_SHOAT_END(21),
    RESULT_CAN_NOT_BET(22),
    CAN_NOT_DEAL_PLAYER(23),
    CAN_NOT_DEAL_ACTION(24),
    BET_ERROR(25),
    BET_GAME_NO_EXIST(26),
    BET_NO_PERMISSION(27),
    BET_TIME_PASS(28),
    BET_USER_STATUS_ERROR(29),
    /**
     * The numbers skip 30. codeValueOf(30) finds no constant and returns UNKNOWN, as does any
     * number above 36.
     */
    BET_COIN_SHORT(31),
    BET_COIN_TOO_MUCH(32),
    BET_COIN_TOO_LITTLE(33),
    BANKER_NO_PERMISSION(34),
    BANKER_NO_BET(35),
    DIAMOND_BODY(36);

    private final int code;

    ResponseCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ResponseCode codeValueOf(int code) {
        // Each call scans every constant, so the cost grows with the table. If two constants
        // shared a number, the earlier one would always win.
        return (ResponseCode) Stream.of(values())
                .filter(ResponseCodePredicate.of(code))
                .findFirst()
                .orElseGet(ResponseCodeSupplier.getInstance());
    }

    static boolean codeValueOf(int code, ResponseCode responseCode) {
        return responseCode.code == code;
    }

    static ResponseCode codeValueOf() {
        return UNKNOWN;
    }
}
