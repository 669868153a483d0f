/*
 * Carries a PublicAnswerResponse from the socket response package. It is assigned once by the
 * constructor and returned by reference from the single getter.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.PublicAnswerResponse;

public class PublicAnswerEvent {
    private final PublicAnswerResponse publicAnswerResponse;

    public PublicAnswerEvent(PublicAnswerResponse publicAnswerResponse) {
        this.publicAnswerResponse = publicAnswerResponse;
    }

    public PublicAnswerResponse getPublicAnswerResponse() {
        return publicAnswerResponse;
    }
}
