/*
 * Immutable wrapper around one FightAccountResponse. The reference is stored without a copy and
 * returned by getAccountResponse.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.FightAccountResponse;

public class FightAccountEvent {
    private final FightAccountResponse accountResponse;

    public FightAccountEvent(FightAccountResponse accountResponse) {
        this.accountResponse = accountResponse;
    }

    public FightAccountResponse getAccountResponse() {
        return accountResponse;
    }
}
