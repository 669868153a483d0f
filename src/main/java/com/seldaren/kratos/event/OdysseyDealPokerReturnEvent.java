/*
 * Wraps a DealOdysseyPokerReturnResponse. The class name orders its words differently from the
 * payload type, so search for both names when tracing uses. The reference is final and not copied.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.DealOdysseyPokerReturnResponse;

public class OdysseyDealPokerReturnEvent {
    private final DealOdysseyPokerReturnResponse dealOdysseyPokerReturnResponse;

    public OdysseyDealPokerReturnEvent(DealOdysseyPokerReturnResponse dealOdysseyPokerReturnResponse) {
        this.dealOdysseyPokerReturnResponse = dealOdysseyPokerReturnResponse;
    }

    public DealOdysseyPokerReturnResponse getDealOdysseyPokerReturnResponse() {
        return dealOdysseyPokerReturnResponse;
    }
}
