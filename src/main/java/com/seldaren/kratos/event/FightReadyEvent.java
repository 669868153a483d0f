/*
 * Immutable wrapper around one FightReadyResponse, stored as passed and returned by
 * getReadyResponse.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.FightReadyResponse;

public class FightReadyEvent {
    private final FightReadyResponse readyResponse;

    public FightReadyEvent(FightReadyResponse readyResponse) {
        this.readyResponse = readyResponse;
    }

    public FightReadyResponse getReadyResponse() {
        return readyResponse;
    }
}
