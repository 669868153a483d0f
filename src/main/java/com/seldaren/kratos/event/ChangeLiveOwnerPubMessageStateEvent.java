/*
 * Holds a ChangeLiveViewerPubMessageStateResponse, the same response type that
 * ChangeLiveViewerPubMessageStateEvent uses, but without that class's enable flag. The response is
 * set once and returned unchanged.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.ChangeLiveViewerPubMessageStateResponse;

public class ChangeLiveOwnerPubMessageStateEvent {
    private final ChangeLiveViewerPubMessageStateResponse changePubMessageStateResponse;

    public ChangeLiveOwnerPubMessageStateEvent(ChangeLiveViewerPubMessageStateResponse changePubMessageStateResponse) {
        this.changePubMessageStateResponse = changePubMessageStateResponse;
    }

    public ChangeLiveViewerPubMessageStateResponse getChangePubMessageStateResponse() {
        return changePubMessageStateResponse;
    }
}
