/*
 * Immutable wrapper around one FightCloseResponse. The reference is set once and handed back by
 * getCloseResponse.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.FightCloseResponse;

public class FightCloseEvent {
    private final FightCloseResponse closeResponse;

    public FightCloseEvent(FightCloseResponse closeResponse) {
        this.closeResponse = closeResponse;
    }

    public FightCloseResponse getCloseResponse() {
        return closeResponse;
    }
}
