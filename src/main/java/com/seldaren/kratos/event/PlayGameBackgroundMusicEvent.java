/*
 * Holds one GameType value, fixed at construction. A null GameType is accepted and returned.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.game.GameType;

public class PlayGameBackgroundMusicEvent {
    private final GameType gameType;

    public PlayGameBackgroundMusicEvent(GameType gameType) {
        this.gameType = gameType;
    }

    public GameType getGameType() {
        return gameType;
    }
}
