/*
 * Pairs a gameMode flag with an int type. Both are final and accepted without any check of their
 * values.
 */
package com.seldaren.kratos.event;

public class LiveSurfaceViewChangeEvent {
    private final boolean gameMode;
    private final int type;

    public LiveSurfaceViewChangeEvent(boolean gameMode, int type) {
        this.gameMode = gameMode;
        this.type = type;
    }

    public boolean getGameMode() {
        return gameMode;
    }

    public int getType() {
        return type;
    }
}
