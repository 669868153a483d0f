/*
 * Immutable wrapper that pairs a DanmakuResponse with a ResponseCode, storing both references as
 * given and returning them through getters.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.DanmakuResponse;
import com.seldaren.kratos.data.api.socket.response.ResponseCode;

public class DanmakuEvent {
    private final DanmakuResponse danmakuResponse;
    /**
     * Either field may be null, because the constructor performs no check on its arguments.
     */
    private final ResponseCode responseCode;

    public DanmakuEvent(DanmakuResponse danmakuResponse, ResponseCode responseCode) {
        this.danmakuResponse = danmakuResponse;
        this.responseCode = responseCode;
    }

    public DanmakuResponse getDanmakuResponse() {
        return danmakuResponse;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }
}
