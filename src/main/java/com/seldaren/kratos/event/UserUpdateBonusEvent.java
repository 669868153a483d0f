/*
 * Immutable boolean holder; its getter is named getUpdate rather than isUpdate.
 */
package com.seldaren.kratos.event;

public class UserUpdateBonusEvent {
    private final boolean update;

    public UserUpdateBonusEvent(boolean update) {
        this.update = update;
    }

    public boolean getUpdate() {
        return update;
    }
}
