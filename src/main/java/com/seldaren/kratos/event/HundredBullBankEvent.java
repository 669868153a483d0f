/*
 * Immutable wrapper around one BankerChangeResponse. HundredBullUnbankEvent carries the same type,
 * so only the class distinguishes the two cases.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.BankerChangeResponse;

public class HundredBullBankEvent {
    private final BankerChangeResponse bankerChangeResponse;

    public HundredBullBankEvent(BankerChangeResponse bankerChangeResponse) {
        this.bankerChangeResponse = bankerChangeResponse;
    }

    public BankerChangeResponse getBankerChangeResponse() {
        return bankerChangeResponse;
    }
}
