/*
 * Holds a TenFlightBetInfoResponse under the field name betInfoResponse; the field is final, set
 * once by the constructor, and returned as it is.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.TenFlightBetInfoResponse;

public class TenFlightBetInfoEvent {
    private final TenFlightBetInfoResponse betInfoResponse;

    public TenFlightBetInfoEvent(TenFlightBetInfoResponse betInfoResponse) {
        this.betInfoResponse = betInfoResponse;
    }

    public TenFlightBetInfoResponse getBetInfoResponse() {
        return betInfoResponse;
    }
}
