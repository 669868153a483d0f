/*
 * Immutable holder for a DealBaccaratPokerReturnResponse. Although the field and getter are named
 * bankerChangeResponse, they hold exactly the DealBaccaratPokerReturnResponse passed to the
 * constructor.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.DealBaccaratPokerReturnResponse;

public class BaccaratDealPokerReturnEvent {
    private final DealBaccaratPokerReturnResponse bankerChangeResponse;

    public BaccaratDealPokerReturnEvent(DealBaccaratPokerReturnResponse bankerChangeResponse) {
        this.bankerChangeResponse = bankerChangeResponse;
    }

    public DealBaccaratPokerReturnResponse getBankerChangeResponse() {
        return bankerChangeResponse;
    }
}
