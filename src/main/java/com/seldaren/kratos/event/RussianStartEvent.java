/*
 * Pairs a start flag with a desc String, both final. The String is not checked and may be null.
 */
package com.seldaren.kratos.event;

public class RussianStartEvent {
    private final boolean start;
    private final String desc;

    public RussianStartEvent(boolean start, String desc) {
        this.start = start;
        this.desc = desc;
    }

    public boolean getStart() {
        return start;
    }

    public String getDesc() {
        return desc;
    }
}
