/*
 * Holds one BuyClueResponse by reference, set once by the constructor and returned unchanged by
 * getBuyClueResponse.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.BuyClueResponse;

public class BuyClueEvent {
    private final BuyClueResponse buyClueResponse;

    public BuyClueEvent(BuyClueResponse buyClueResponse) {
        this.buyClueResponse = buyClueResponse;
    }

    public BuyClueResponse getBuyClueResponse() {
        return buyClueResponse;
    }
}
