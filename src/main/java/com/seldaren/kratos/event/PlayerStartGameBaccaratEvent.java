/*
 * Holds one Game, set once. The Game type is shared by several start events, so the class tells
 * them apart.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.Game;

public class PlayerStartGameBaccaratEvent {
    private final Game game;

    public PlayerStartGameBaccaratEvent(Game game) {
        this.game = game;
    }

    public Game getGame() {
        return game;
    }
}
