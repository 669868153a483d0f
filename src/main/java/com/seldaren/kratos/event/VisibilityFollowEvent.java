/*
 * Pairs two final ints, a visibility value and a userId, set together by the constructor and only
 * read afterward.
 */
package com.seldaren.kratos.event;

public class VisibilityFollowEvent {
    private final int visibility;
    private final int userId;

    public VisibilityFollowEvent(int visibility, int userId) {
        this.visibility = visibility;
        this.userId = userId;
    }

    public int getVisibility() {
        return visibility;
    }

    public int getUserId() {
        return userId;
    }
}
