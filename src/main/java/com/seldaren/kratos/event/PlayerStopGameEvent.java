/*
 * Holds a RealmLiveInGame, not the Game type used by the start events. It is fixed at
 * construction.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.realm.RealmLiveInGame;

public class PlayerStopGameEvent {
    private final RealmLiveInGame game;

    public PlayerStopGameEvent(RealmLiveInGame game) {
        this.game = game;
    }

    public RealmLiveInGame getGame() {
        return game;
    }
}
