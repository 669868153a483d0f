/*
 * Wraps one DealTenFlightPokerReturnResponse in a final field assigned by the constructor. The
 * getter returns the stored reference without copying, and a null argument passes through
 * unchecked.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.DealTenFlightPokerReturnResponse;

public class TenFlightDealPokerReturnEvent {
    private final DealTenFlightPokerReturnResponse dealTenFlightPokerReturnResponse;

    public TenFlightDealPokerReturnEvent(DealTenFlightPokerReturnResponse dealTenFlightPokerReturnResponse) {
        this.dealTenFlightPokerReturnResponse = dealTenFlightPokerReturnResponse;
    }

    public DealTenFlightPokerReturnResponse getDealTenFlightPokerReturnResponse() {
        return dealTenFlightPokerReturnResponse;
    }
}
