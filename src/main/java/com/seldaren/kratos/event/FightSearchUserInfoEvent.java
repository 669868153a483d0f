/*
 * Immutable wrapper around one FightSearchUserResponse. The constructor keeps the reference
 * without a copy or null check, and the getter returns that same object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.FightSearchUserResponse;

public class FightSearchUserInfoEvent {
    private final FightSearchUserResponse fightSearchUserResponse;

    public FightSearchUserInfoEvent(FightSearchUserResponse fightSearchUserResponse) {
        this.fightSearchUserResponse = fightSearchUserResponse;
    }

    public FightSearchUserResponse getFightSearchUserResponse() {
        return fightSearchUserResponse;
    }
}
