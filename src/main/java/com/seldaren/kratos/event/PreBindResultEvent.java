/*
 * Pairs a success flag with an int type, both final. The type can be any int, is not checked, and
 * comes back as given.
 */
package com.seldaren.kratos.event;

public class PreBindResultEvent {
    private final boolean isSuccess;
    private final int type;

    public PreBindResultEvent(boolean isSuccess, int type) {
        this.isSuccess = isSuccess;
        this.type = type;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public int getType() {
        return type;
    }
}
