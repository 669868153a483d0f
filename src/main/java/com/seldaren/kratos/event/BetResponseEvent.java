/*
 * Holds one BetResponse by reference, fixed at construction and returned unchanged by
 * getBetResponse.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.BetResponse;

public class BetResponseEvent {
    private final BetResponse betResponse;

    public BetResponseEvent(BetResponse betResponse) {
        this.betResponse = betResponse;
    }

    public BetResponse getBetResponse() {
        return betResponse;
    }
}
