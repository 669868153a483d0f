/*
 * Immutable holder for one int gameId, fixed when the instance is created.
 */
package com.seldaren.kratos.event;

public class UpdateGameBackgroundEvent {
    private final int gameId;

    public UpdateGameBackgroundEvent(int gameId) {
        this.gameId = gameId;
    }

    public int getGameId() {
        return gameId;
    }
}
