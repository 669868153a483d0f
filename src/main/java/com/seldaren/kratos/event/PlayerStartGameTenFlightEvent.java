/*
 * Holds one Game set by the constructor. The payload type matches the other start events, so match
 * on the class.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.Game;

public class PlayerStartGameTenFlightEvent {
    private final Game game;

    public PlayerStartGameTenFlightEvent(Game game) {
        this.game = game;
    }

    public Game getGame() {
        return game;
    }
}
