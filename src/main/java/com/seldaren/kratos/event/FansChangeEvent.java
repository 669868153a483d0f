/*
 * Holds a single fans count given at construction.
 */
package com.seldaren.kratos.event;

public class FansChangeEvent {
    /**
     * Public and not final, with no getter, so readers access it directly and any holder can
     * reassign it.
     */
    public int fansCount;

    public FansChangeEvent(int fansCount) {
        this.fansCount = fansCount;
    }
}
