/*
 * Holds one Game, fixed at construction. It has the same shape as the other Game-carrying start
 * events.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.Game;

public class PlayerStartGameHundredEvent {
    private final Game game;

    public PlayerStartGameHundredEvent(Game game) {
        this.game = game;
    }

    public Game getGame() {
        return game;
    }
}
