/*
 * Holds one TopWinnerEnTerrResponse, set once by the constructor; getTopWinnerEnTerrResponse
 * returns that same reference, and null is accepted without a check.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.TopWinnerEnTerrResponse;

public class TopWinnerEnTerrEvent {
    private final TopWinnerEnTerrResponse topWinnerEnTerrResponse;

    public TopWinnerEnTerrEvent(TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        this.topWinnerEnTerrResponse = topWinnerEnTerrResponse;
    }

    public TopWinnerEnTerrResponse getTopWinnerEnTerrResponse() {
        return topWinnerEnTerrResponse;
    }
}
