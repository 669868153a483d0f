/*
 * Immutable wrapper around one FightSettingIDResponse. The reference is set once in the
 * constructor and returned unchanged by its getter.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.FightSettingIDResponse;

public class FightSettingIdEvent {
    private final FightSettingIDResponse fightSettingIDResponse;

    public FightSettingIdEvent(FightSettingIDResponse fightSettingIDResponse) {
        this.fightSettingIDResponse = fightSettingIDResponse;
    }

    public FightSettingIDResponse getFightSettingIDResponse() {
        return fightSettingIDResponse;
    }
}
