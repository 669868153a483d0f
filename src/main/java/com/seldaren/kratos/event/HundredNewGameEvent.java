/*
 * Immutable wrapper around one GameNewHundredResponse, read back through getNewHundredResponse and
 * fixed at construction.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.GameNewHundredResponse;

public class HundredNewGameEvent {
    private final GameNewHundredResponse newHundredResponse;

    public HundredNewGameEvent(GameNewHundredResponse newHundredResponse) {
        this.newHundredResponse = newHundredResponse;
    }

    public GameNewHundredResponse getNewHundredResponse() {
        return newHundredResponse;
    }
}
