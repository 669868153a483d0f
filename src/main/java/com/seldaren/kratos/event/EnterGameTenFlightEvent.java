/*
 * Immutable wrapper around one EnterGameTenFightResponse, read back through
 * getEnterGameTenFightResponse. The reference is set once and is not copied.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.EnterGameTenFightResponse;

public class EnterGameTenFlightEvent {
    private final EnterGameTenFightResponse enterGameTenFightResponse;

    public EnterGameTenFlightEvent(EnterGameTenFightResponse enterGameTenFightResponse) {
        this.enterGameTenFightResponse = enterGameTenFightResponse;
    }

    public EnterGameTenFightResponse getEnterGameTenFightResponse() {
        return enterGameTenFightResponse;
    }
}
