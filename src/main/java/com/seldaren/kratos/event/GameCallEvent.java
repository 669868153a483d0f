/*
 * Immutable wrapper around one GameUserCallResponse, exposed through getGameUserCallResponse. The
 * reference is fixed at construction and not copied.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.GameUserCallResponse;

public class GameCallEvent {
    private final GameUserCallResponse gameUserCallResponse;

    public GameCallEvent(GameUserCallResponse gameUserCallResponse) {
        this.gameUserCallResponse = gameUserCallResponse;
    }

    public GameUserCallResponse getGameUserCallResponse() {
        return gameUserCallResponse;
    }
}
