/*
 * Wraps a SystemMessageResponse in a final field assigned once by the constructor; the getter
 * exposes the stored reference, so changes made to that object are seen through it.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.SystemMessageResponse;

public class SystemMessageEvent {
    private final SystemMessageResponse systemMessageResponse;

    public SystemMessageEvent(SystemMessageResponse systemMessageResponse) {
        this.systemMessageResponse = systemMessageResponse;
    }

    public SystemMessageResponse getSystemMessageResponse() {
        return systemMessageResponse;
    }
}
