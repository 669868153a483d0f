/*
 * Immutable holder of one int user id, set in the constructor and never changed.
 */
package com.seldaren.kratos.event;

public class DisableUserPubMessageEvent {
    private final int userId;

    public DisableUserPubMessageEvent(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
