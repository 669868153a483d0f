/*
 * Immutable wrapper around one GameResultResponse. The same payload type is carried by
 * GameResultEvent and GameResultAnimationEndEvent.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.GameResultResponse;

public class GameEndEvent {
    private final GameResultResponse gameResultResponse;

    public GameEndEvent(GameResultResponse gameResultResponse) {
        this.gameResultResponse = gameResultResponse;
    }

    public GameResultResponse getGameResultResponse() {
        return gameResultResponse;
    }
}
