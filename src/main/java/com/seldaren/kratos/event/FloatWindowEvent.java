/*
 * Immutable wrapper around one FloatWindowResponse, set once in the constructor and returned
 * unchanged by its getter.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.FloatWindowResponse;

public class FloatWindowEvent {
    private final FloatWindowResponse floatWindowResponse;

    public FloatWindowEvent(FloatWindowResponse floatWindowResponse) {
        this.floatWindowResponse = floatWindowResponse;
    }

    public FloatWindowResponse getFloatWindowResponse() {
        return floatWindowResponse;
    }
}
