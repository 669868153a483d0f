/*
 * Immutable wrapper around one FlappyGoldResponse, stored without copying and returned unchanged
 * by its getter.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.FlappyGoldResponse;

public class FlappyGoldEvent {
    private final FlappyGoldResponse flappyGoldResponse;

    public FlappyGoldEvent(FlappyGoldResponse flappyGoldResponse) {
        this.flappyGoldResponse = flappyGoldResponse;
    }

    public FlappyGoldResponse getFlappyGoldResponse() {
        return flappyGoldResponse;
    }
}
