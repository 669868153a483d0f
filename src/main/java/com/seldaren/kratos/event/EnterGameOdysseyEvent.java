/*
 * Immutable wrapper around one EnterGameOdysseyResponse. The reference is stored as passed, null
 * included, and returned unchanged by its single getter.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.EnterGameOdysseyResponse;

public class EnterGameOdysseyEvent {
    private final EnterGameOdysseyResponse enterGameOdysseyResponse;

    public EnterGameOdysseyEvent(EnterGameOdysseyResponse enterGameOdysseyResponse) {
        this.enterGameOdysseyResponse = enterGameOdysseyResponse;
    }

    public EnterGameOdysseyResponse getEnterGameOdysseyResponse() {
        return enterGameOdysseyResponse;
    }
}
