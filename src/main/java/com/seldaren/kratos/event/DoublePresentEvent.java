/*
 * Immutable holder of one int, doubleExp, set in the constructor and never changed afterward.
 */
package com.seldaren.kratos.event;

public class DoublePresentEvent {
    private final int doubleExp;

    public DoublePresentEvent(int doubleExp) {
        this.doubleExp = doubleExp;
    }

    public int getDoubleExp() {
        return doubleExp;
    }
}
