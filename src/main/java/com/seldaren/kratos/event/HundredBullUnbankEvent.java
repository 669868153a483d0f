/*
 * Immutable wrapper around one BankerChangeResponse. It has the same payload type as
 * HundredBullBankEvent and is told apart from it only by class.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.BankerChangeResponse;

public class HundredBullUnbankEvent {
    private final BankerChangeResponse bankerChangeResponse;

    public HundredBullUnbankEvent(BankerChangeResponse bankerChangeResponse) {
        this.bankerChangeResponse = bankerChangeResponse;
    }

    public BankerChangeResponse getBankerChangeResponse() {
        return bankerChangeResponse;
    }
}
