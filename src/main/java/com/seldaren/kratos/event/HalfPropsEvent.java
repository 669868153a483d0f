/*
 * Immutable wrapper around one PropsResponse, set once in the constructor and returned unchanged
 * by its getter.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.PropsResponse;

public class HalfPropsEvent {
    private final PropsResponse propsResponse;

    public HalfPropsEvent(PropsResponse propsResponse) {
        this.propsResponse = propsResponse;
    }

    public PropsResponse getPropsResponse() {
        return propsResponse;
    }
}
