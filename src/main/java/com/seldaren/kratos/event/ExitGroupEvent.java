/*
 * Immutable pair of ints, gid and content, both set in the constructor and read back through
 * getters.
 */
package com.seldaren.kratos.event;

public class ExitGroupEvent {
    private final int gid;
    private final int content;

    public ExitGroupEvent(int gid, int content) {
        this.gid = gid;
        this.content = content;
    }

    public int getGid() {
        return gid;
    }

    public int getContent() {
        return content;
    }
}
