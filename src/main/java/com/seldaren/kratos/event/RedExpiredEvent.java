/*
 * Carries a RedEnvelopeResponse, whose name differs from the class name. It is stored in a final
 * field and returned unchanged, with no check for null.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.RedEnvelopeResponse;

public class RedExpiredEvent {
    private final RedEnvelopeResponse redEnvelopeResponse;

    public RedExpiredEvent(RedEnvelopeResponse redEnvelopeResponse) {
        this.redEnvelopeResponse = redEnvelopeResponse;
    }

    public RedEnvelopeResponse getRedEnvelopeResponse() {
        return redEnvelopeResponse;
    }
}
