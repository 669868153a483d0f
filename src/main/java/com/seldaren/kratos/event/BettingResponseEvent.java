/*
 * Holds one BettingResponse by reference. It is fixed at construction, and getBettingResponse
 * returns that same object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.BettingResponse;

public class BettingResponseEvent {
    private final BettingResponse bettingResponse;

    public BettingResponseEvent(BettingResponse bettingResponse) {
        this.bettingResponse = bettingResponse;
    }

    public BettingResponse getBettingResponse() {
        return bettingResponse;
    }
}
