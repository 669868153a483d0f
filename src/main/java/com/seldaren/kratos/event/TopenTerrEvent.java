/*
 * Wraps a TopenTerrResponse in a final field; the getter returns the instance given at
 * construction.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.TopenTerrResponse;

public class TopenTerrEvent {
    private final TopenTerrResponse topenTerrResponse;

    public TopenTerrEvent(TopenTerrResponse topenTerrResponse) {
        this.topenTerrResponse = topenTerrResponse;
    }

    public TopenTerrResponse getTopenTerrResponse() {
        return topenTerrResponse;
    }
}
