/*
 * Carries one Game, stored by reference and never reassigned after construction.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.Game;

public class PlayerStartGameThreeKingdomsEvent {
    private final Game game;

    public PlayerStartGameThreeKingdomsEvent(Game game) {
        this.game = game;
    }

    public Game getGame() {
        return game;
    }
}
