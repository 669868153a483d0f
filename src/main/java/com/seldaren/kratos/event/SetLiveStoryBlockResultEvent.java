/*
 * Carries one boolean outcome, read through isAdd; it cannot change after construction.
 */
package com.seldaren.kratos.event;

public class SetLiveStoryBlockResultEvent {
    private final boolean add;

    public SetLiveStoryBlockResultEvent(boolean add) {
        this.add = add;
    }

    public boolean isAdd() {
        return add;
    }
}
