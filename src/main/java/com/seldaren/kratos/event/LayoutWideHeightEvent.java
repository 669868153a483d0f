/*
 * Holds a pair of int sizes, wide and height, fixed at construction. There is no range check, so
 * zero or negative values pass through as given.
 */
package com.seldaren.kratos.event;

public class LayoutWideHeightEvent {
    private final int wide;
    private final int height;

    public LayoutWideHeightEvent(int wide, int height) {
        this.wide = wide;
        this.height = height;
    }

    public int getWide() {
        return wide;
    }

    public int getHeight() {
        return height;
    }
}
