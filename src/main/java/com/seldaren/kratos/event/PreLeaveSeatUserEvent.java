/*
 * Holds one int user id, fixed at construction with no range check.
 */
package com.seldaren.kratos.event;

public class PreLeaveSeatUserEvent {
    private final int userId;

    public PreLeaveSeatUserEvent(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
