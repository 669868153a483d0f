/*
 * Immutable wrapper around one DrawGuessPostImageResponse. The constructor stores the reference
 * without copying or checking it, and the getter returns that same object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.DrawGuessPostImageResponse;

public class DrawGuessPostImageEvent {
    private final DrawGuessPostImageResponse drawGuessPostImageResponse;

    public DrawGuessPostImageEvent(DrawGuessPostImageResponse drawGuessPostImageResponse) {
        this.drawGuessPostImageResponse = drawGuessPostImageResponse;
    }

    public DrawGuessPostImageResponse getDrawGuessPostImageResponse() {
        return drawGuessPostImageResponse;
    }
}
