/*
 * Immutable wrapper around one ExcerptResponse, set once at construction and returned unchanged by
 * its getter.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.ExcerptResponse;

public class ExcerptEvent {
    private final ExcerptResponse excerptResponse;

    public ExcerptEvent(ExcerptResponse excerptResponse) {
        this.excerptResponse = excerptResponse;
    }

    public ExcerptResponse getExcerptResponse() {
        return excerptResponse;
    }
}
