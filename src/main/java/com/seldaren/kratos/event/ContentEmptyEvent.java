/*
 * Immutable pair of an int type and a boolean empty flag, both fixed at construction and read back
 * through getters.
 */
package com.seldaren.kratos.event;

public class ContentEmptyEvent {
    private final int type;
    private final boolean empty;

    public ContentEmptyEvent(int type, boolean empty) {
        this.type = type;
        this.empty = empty;
    }

    public int getType() {
        return type;
    }

    public boolean getEmpty() {
        return empty;
    }
}
