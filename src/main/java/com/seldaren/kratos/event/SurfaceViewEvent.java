/*
 * Immutable holder of one boolean flag, read through isShow.
 */
package com.seldaren.kratos.event;

public class SurfaceViewEvent {
    private final boolean show;

    public SurfaceViewEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
