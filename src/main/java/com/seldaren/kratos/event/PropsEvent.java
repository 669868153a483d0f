/*
 * Wraps one PropsResponse in a final field. The same reference is returned, null included, with no
 * copy.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.PropsResponse;

public class PropsEvent {
    private final PropsResponse propsResponse;

    public PropsEvent(PropsResponse propsResponse) {
        this.propsResponse = propsResponse;
    }

    public PropsResponse getPropsResponse() {
        return propsResponse;
    }
}
