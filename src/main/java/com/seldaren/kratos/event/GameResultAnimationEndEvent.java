/*
 * Immutable wrapper around one GameResultResponse. It shares its payload type with GameEndEvent
 * and GameResultEvent, so only the class tells them apart.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.GameResultResponse;

public class GameResultAnimationEndEvent {
    private final GameResultResponse gameResultResponse;

    public GameResultAnimationEndEvent(GameResultResponse gameResultResponse) {
        this.gameResultResponse = gameResultResponse;
    }

    public GameResultResponse getGameResultResponse() {
        return gameResultResponse;
    }
}
