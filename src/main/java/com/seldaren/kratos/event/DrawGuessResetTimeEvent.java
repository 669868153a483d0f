/*
 * Immutable wrapper around one DrawGuessResetTimeResponse. The reference passed to the constructor
 * is kept as is, null included, and handed back unchanged by the getter.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.DrawGuessResetTimeResponse;

public class DrawGuessResetTimeEvent {
    private final DrawGuessResetTimeResponse drawGuessResetTimeResponse;

    public DrawGuessResetTimeEvent(DrawGuessResetTimeResponse drawGuessResetTimeResponse) {
        this.drawGuessResetTimeResponse = drawGuessResetTimeResponse;
    }

    public DrawGuessResetTimeResponse getDrawGuessResetTimeResponse() {
        return drawGuessResetTimeResponse;
    }
}
