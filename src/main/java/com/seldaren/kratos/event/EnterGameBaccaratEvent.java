/*
 * Immutable wrapper around one EnterGameBaccaratResponse. The constructor stores the reference
 * without a copy or null check, and the getter returns that same instance.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.EnterGameBaccaratResponse;

public class EnterGameBaccaratEvent {
    private final EnterGameBaccaratResponse enterGameBaccaratResponse;

    public EnterGameBaccaratEvent(EnterGameBaccaratResponse enterGameBaccaratResponse) {
        this.enterGameBaccaratResponse = enterGameBaccaratResponse;
    }

    public EnterGameBaccaratResponse getEnterGameBaccaratResponse() {
        return enterGameBaccaratResponse;
    }
}
