/*
 * Wraps one DealThreeKingdomsPokerReturnResponse in a final field that only the constructor
 * assigns. Its getter returns the same reference it was given, so the response object is shared
 * rather than copied, and null is accepted.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.DealThreeKingdomsPokerReturnResponse;

public class ThreeKingdomsDealPokerReturnEvent {
    private final DealThreeKingdomsPokerReturnResponse dealThreeKingdomsPokerReturnResponse;

    public ThreeKingdomsDealPokerReturnEvent(DealThreeKingdomsPokerReturnResponse dealThreeKingdomsPokerReturnResponse) {
        this.dealThreeKingdomsPokerReturnResponse = dealThreeKingdomsPokerReturnResponse;
    }

    public DealThreeKingdomsPokerReturnResponse getDealThreeKingdomsPokerReturnResponse() {
        return dealThreeKingdomsPokerReturnResponse;
    }
}
