/*
 * Wraps one Game in a final field. Only the class name separates it from sibling start events.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.Game;

public class PlayerStartGameOdysseyEvent {
    private final Game game;

    public PlayerStartGameOdysseyEvent(Game game) {
        this.game = game;
    }

    public Game getGame() {
        return game;
    }
}
