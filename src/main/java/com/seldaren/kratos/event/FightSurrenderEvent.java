/*
 * Immutable wrapper around one FightSurrenderResponse. The constructor stores it as given, and
 * getSurrenderResponse returns that same instance.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.FightSurrenderResponse;

public class FightSurrenderEvent {
    private final FightSurrenderResponse surrenderResponse;

    public FightSurrenderEvent(FightSurrenderResponse surrenderResponse) {
        this.surrenderResponse = surrenderResponse;
    }

    public FightSurrenderResponse getSurrenderResponse() {
        return surrenderResponse;
    }
}
