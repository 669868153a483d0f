/*
 * Immutable wrapper around one EnterGameHundredResponse. The reference is set once in the
 * constructor and returned unchanged, with no copy or null check.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.EnterGameHundredResponse;

public class EnterGameHundredEvent {
    private final EnterGameHundredResponse enterGameHundredResponse;

    public EnterGameHundredEvent(EnterGameHundredResponse enterGameHundredResponse) {
        this.enterGameHundredResponse = enterGameHundredResponse;
    }

    public EnterGameHundredResponse getEnterGameHundredResponse() {
        return enterGameHundredResponse;
    }
}
