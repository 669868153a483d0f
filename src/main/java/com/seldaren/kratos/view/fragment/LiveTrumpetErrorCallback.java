/*
 * Turns an API failure result into a call on the trumpet fragment's onSendFailure, passing the
 * code and message through and the response cast to BaseResponse.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BaseResponse;

final class LiveTrumpetErrorCallback implements ApiResultCallback {
    private final LiveTrumpetFragment fragment;

    private LiveTrumpetErrorCallback(LiveTrumpetFragment fragment) {
        this.fragment = fragment;
    }

    public static ApiResultCallback of(LiveTrumpetFragment fragment) {
        return new LiveTrumpetErrorCallback(fragment);
    }

    private static ApiResultCallback create(LiveTrumpetFragment fragment) {
        return new LiveTrumpetErrorCallback(fragment);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object response){
        // A null response passes the cast unchanged; a non-null object that is not a BaseResponse
        // throws ClassCastException.
        this.fragment.onSendFailure(code, message, (BaseResponse) response);
    }
}
