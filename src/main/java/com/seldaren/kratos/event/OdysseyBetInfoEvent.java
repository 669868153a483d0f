/*
 * Carries an OdysseyBetInfoResponse from the plain response package. It is kept in a final field
 * and returned as the same object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.OdysseyBetInfoResponse;

public class OdysseyBetInfoEvent {
    private final OdysseyBetInfoResponse betInfoResponse;

    public OdysseyBetInfoEvent(OdysseyBetInfoResponse betInfoResponse) {
        this.betInfoResponse = betInfoResponse;
    }

    public OdysseyBetInfoResponse getBetInfoResponse() {
        return betInfoResponse;
    }
}
