/*
 * Holds one int user id, set once at construction with no check.
 */
package com.seldaren.kratos.event;

public class ReportUserRequestEvent {
    private final int userId;

    public ReportUserRequestEvent(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
