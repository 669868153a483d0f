/*
 * Immutable holder of one int user id, fixed at construction.
 */
package com.seldaren.kratos.event;

public class KickSeatUserRequestEvent {
    private final int userId;

    public KickSeatUserRequestEvent(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
