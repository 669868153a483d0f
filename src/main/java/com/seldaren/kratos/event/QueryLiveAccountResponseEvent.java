/*
 * Wraps a LiveAccountResponse. The class name says Query but the payload type does not, so search
 * for both names when tracing uses.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.LiveAccountResponse;

public class QueryLiveAccountResponseEvent {
    private final LiveAccountResponse liveAccountResponse;

    public QueryLiveAccountResponseEvent(LiveAccountResponse liveAccountResponse) {
        this.liveAccountResponse = liveAccountResponse;
    }

    public LiveAccountResponse getLiveAccountResponse() {
        return liveAccountResponse;
    }
}
