/*
 * Immutable wrapper around one FightDoubleInfoResponse. The reference is assigned only in the
 * constructor and is never replaced.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.FightDoubleInfoResponse;

public class FightDoubleInfoEvent {
    private final FightDoubleInfoResponse doubleInfoResponse;

    public FightDoubleInfoEvent(FightDoubleInfoResponse doubleInfoResponse) {
        this.doubleInfoResponse = doubleInfoResponse;
    }

    public FightDoubleInfoResponse getDoubleInfoResponse() {
        return doubleInfoResponse;
    }
}
