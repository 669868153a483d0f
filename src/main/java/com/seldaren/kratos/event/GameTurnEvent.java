/*
 * Immutable wrapper around one GameTurnResponse, set once in the constructor and returned
 * unchanged by its getter.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.GameTurnResponse;

public class GameTurnEvent {
    private final GameTurnResponse gameTurnResponse;

    public GameTurnEvent(GameTurnResponse gameTurnResponse) {
        this.gameTurnResponse = gameTurnResponse;
    }

    public GameTurnResponse getGameTurnResponse() {
        return gameTurnResponse;
    }
}
