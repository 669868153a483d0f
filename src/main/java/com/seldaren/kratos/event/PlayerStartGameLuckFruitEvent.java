/*
 * Holds a single Game reference, final and returned unchanged by getGame with no null check.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.Game;

public class PlayerStartGameLuckFruitEvent {
    private final Game game;

    public PlayerStartGameLuckFruitEvent(Game game) {
        this.game = game;
    }

    public Game getGame() {
        return game;
    }
}
