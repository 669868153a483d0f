/*
 * Immutable wrapper around one HundredBullBetInfoResponse, set once in the constructor and read
 * through getBetInfoResponse.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.HundredBullBetInfoResponse;

public class HundredBullBetInfoEvent {
    private final HundredBullBetInfoResponse betInfoResponse;

    public HundredBullBetInfoEvent(HundredBullBetInfoResponse betInfoResponse) {
        this.betInfoResponse = betInfoResponse;
    }

    public HundredBullBetInfoResponse getBetInfoResponse() {
        return betInfoResponse;
    }
}
