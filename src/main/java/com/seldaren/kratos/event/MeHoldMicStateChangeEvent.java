/*
 * Holds one boolean, meHoldMic, fixed at construction and read through isMeHoldMic.
 */
package com.seldaren.kratos.event;

public class MeHoldMicStateChangeEvent {
    private final boolean meHoldMic;

    public MeHoldMicStateChangeEvent(boolean meHoldMic) {
        this.meHoldMic = meHoldMic;
    }

    public boolean isMeHoldMic() {
        return meHoldMic;
    }
}
