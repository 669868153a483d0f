/*
 * Holds one int flag, isNoneman, set at construction. Any int value is accepted without a check.
 */
package com.seldaren.kratos.event;

public class LiveIsNoneManChangeEvent {
    private final int isNoneman;

    public LiveIsNoneManChangeEvent(int isNoneman) {
        this.isNoneman = isNoneman;
    }

    public int getIsNoneman() {
        return isNoneman;
    }
}
