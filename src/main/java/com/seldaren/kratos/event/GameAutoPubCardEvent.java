/*
 * Immutable wrapper around one GameAutoPubCardResponse. The constructor stores the reference as
 * passed, null included, and the getter returns that same object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.GameAutoPubCardResponse;

public class GameAutoPubCardEvent {
    private final GameAutoPubCardResponse gameAutoPubCardResponse;

    public GameAutoPubCardEvent(GameAutoPubCardResponse gameAutoPubCardResponse) {
        this.gameAutoPubCardResponse = gameAutoPubCardResponse;
    }

    public GameAutoPubCardResponse getGameAutoPubCardResponse() {
        return gameAutoPubCardResponse;
    }
}
