/*
 * Immutable pair of two ints, a page code and a user id, set together at construction and read
 * back through getters.
 */
package com.seldaren.kratos.event;

public class FollowEvent {
    private final int pageCode;
    private final int userId;

    public FollowEvent(int pageCode, int userId) {
        this.pageCode = pageCode;
        this.userId = userId;
    }

    public int getPageCode() {
        return pageCode;
    }

    public int getUserId() {
        return userId;
    }
}
