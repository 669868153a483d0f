/*
 * Carries one int gid, fixed at construction.
 */
package com.seldaren.kratos.event;

public class CessionGroupExitEvent {
    private final int gid;

    public CessionGroupExitEvent(int gid) {
        this.gid = gid;
    }

    public int getGid() {
        return gid;
    }
}
