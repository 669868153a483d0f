/*
 * Immutable wrapper around one DealPokerReturnResponse. The field and getter use the name
 * bankerChangeResponse, but the stored type is DealPokerReturnResponse.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.DealPokerReturnResponse;

public class HundredBullDealPokerReturnEvent {
    private final DealPokerReturnResponse bankerChangeResponse;

    public HundredBullDealPokerReturnEvent(DealPokerReturnResponse bankerChangeResponse) {
        this.bankerChangeResponse = bankerChangeResponse;
    }

    public DealPokerReturnResponse getBankerChangeResponse() {
        return bankerChangeResponse;
    }
}
