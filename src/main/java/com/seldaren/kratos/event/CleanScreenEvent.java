/*
 * Carries one boolean, isCleanScreen, fixed at construction and read through its getter.
 */
package com.seldaren.kratos.event;

public class CleanScreenEvent {
    private final boolean isCleanScreen;

    public CleanScreenEvent(boolean isCleanScreen) {
        this.isCleanScreen = isCleanScreen;
    }

    public boolean isCleanScreen() {
        return isCleanScreen;
    }
}
