/*
 * Lists the delivery states of a chat message, each tied to a fixed integer code.
 * MessageRequest.Builder stores the code, and getRealmMessage reads it back through
 * valueOfFromCode. Changing a code changes how values already stored read back.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.annimon.stream.Stream;

/**
 * Delivery state of a chat message, stored as its code. A photo or voice message goes through
 * RESIZING and UPLOADING before SENDING; RECEIVE and INVALID mark a received kick gift.
 * valueOfFromCode maps a stored code back to its constant; an unknown code yields FAIL.
 */
public enum SendState {
    SENDING(0),
    SUCCEED(1),
    FAIL(2),
    NO_PERMISSION(3),
    RESIZING(4),
    UPLOADING(5),
    UPLOAD_SUCCEED(6),
    UPLOAD_FAIL(7),
    RECEIVE(8),
    INVALID(9);

    private final int code;

    SendState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans the constants in declaration order and keeps the first match. Because the codes are
     * unique, 5 gives UPLOADING, while 42 or -1 fall through to FAIL.
     */
    public static SendState valueOfFromCode(int code) {
        return Stream.of(values())
                .filter(state -> state.code == code)
                .findFirst()
                .orElse(FAIL);
    }
}
