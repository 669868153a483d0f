/*
 * Immutable holder of one boolean flag, read through isHasTaskReceive and fixed at construction.
 */
package com.seldaren.kratos.event;

public class HasReceiveTaskEvent {
    private final boolean hasTaskReceive;

    public HasReceiveTaskEvent(boolean hasTaskReceive) {
        this.hasTaskReceive = hasTaskReceive;
    }

    public boolean isHasTaskReceive() {
        return hasTaskReceive;
    }
}
