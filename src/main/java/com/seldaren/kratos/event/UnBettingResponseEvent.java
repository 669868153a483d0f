/*
 * Holds a BettingResponse in a final field; the getter returns the same instance passed to the
 * constructor.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.BettingResponse;

public class UnBettingResponseEvent {
    private final BettingResponse bettingResponse;

    public UnBettingResponseEvent(BettingResponse bettingResponse) {
        this.bettingResponse = bettingResponse;
    }

    public BettingResponse getBettingResponse() {
        return bettingResponse;
    }
}
