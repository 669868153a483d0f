/*
 * Holds a single boolean follow flag, final and set by the constructor.
 */
package com.seldaren.kratos.event;

public class MoveToFollowsEvent {
    private final boolean follow;

    public MoveToFollowsEvent(boolean follow) {
        this.follow = follow;
    }

    public boolean getFollow() {
        return follow;
    }
}
