/*
 * Pairs a ChangeLiveViewerPubMessageStateResponse with a separate enable flag, both fixed at
 * construction. The flag is read through getEnable rather than an is-prefixed getter, and
 * ChangeLiveOwnerPubMessageStateEvent wraps the same response type without it.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.ChangeLiveViewerPubMessageStateResponse;

public class ChangeLiveViewerPubMessageStateEvent {
    private final ChangeLiveViewerPubMessageStateResponse changePubMessageStateResponse;
    private final boolean enable;

    public ChangeLiveViewerPubMessageStateEvent(ChangeLiveViewerPubMessageStateResponse changePubMessageStateResponse, boolean enable) {
        this.changePubMessageStateResponse = changePubMessageStateResponse;
        this.enable = enable;
    }

    public ChangeLiveViewerPubMessageStateResponse getChangePubMessageStateResponse() {
        return changePubMessageStateResponse;
    }

    public boolean getEnable() {
        return enable;
    }
}
