/*
 * Immutable wrapper around one GameResultResponse. It has the same field and getter shape as
 * GameEndEvent and differs from it only by class.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.GameResultResponse;

public class GameResultEvent {
    private final GameResultResponse gameResultResponse;

    public GameResultEvent(GameResultResponse gameResultResponse) {
        this.gameResultResponse = gameResultResponse;
    }

    public GameResultResponse getGameResultResponse() {
        return gameResultResponse;
    }
}
