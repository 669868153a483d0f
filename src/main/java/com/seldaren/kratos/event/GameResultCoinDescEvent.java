/*
 * Immutable wrapper around one GameResultCoinDescResponse. The constructor keeps the reference
 * without a copy or null check, and the getter hands back that same instance.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.GameResultCoinDescResponse;

public class GameResultCoinDescEvent {
    private final GameResultCoinDescResponse gameResultCoinDescResponse;

    public GameResultCoinDescEvent(GameResultCoinDescResponse gameResultCoinDescResponse) {
        this.gameResultCoinDescResponse = gameResultCoinDescResponse;
    }

    public GameResultCoinDescResponse getGameResultCoinDescResponse() {
        return gameResultCoinDescResponse;
    }
}
