/*
 * Carries one int user id, fixed at construction and never changed.
 */
package com.seldaren.kratos.event;

public class BlackUserRelationEvent {
    private final int userId;

    public BlackUserRelationEvent(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
