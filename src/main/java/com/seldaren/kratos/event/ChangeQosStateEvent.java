/*
 * Carries one boolean, isOpen, fixed at construction.
 */
package com.seldaren.kratos.event;

public class ChangeQosStateEvent {
    private final boolean isOpen;

    public ChangeQosStateEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
