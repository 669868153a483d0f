/*
 * Immutable holder of one boolean show flag, read through getShow.
 */
package com.seldaren.kratos.event;

public class GameFragmentEvent {
    private final boolean show;

    public GameFragmentEvent(boolean show) {
        this.show = show;
    }

    public boolean getShow() {
        return show;
    }
}
