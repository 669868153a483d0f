/*
 * Passes a successful API result to the trumpet fragment's onSendSuccess after casting it to
 * BaseResponse.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.BaseResponse;

final class LiveTrumpetResponseCallback implements SuccessCallback {
    private final LiveTrumpetFragment fragment;

    private LiveTrumpetResponseCallback(LiveTrumpetFragment fragment) {
        this.fragment = fragment;
    }

    public static SuccessCallback of(LiveTrumpetFragment fragment) {
        return new LiveTrumpetResponseCallback(fragment);
    }

    private static SuccessCallback create(LiveTrumpetFragment fragment) {
        return new LiveTrumpetResponseCallback(fragment);
    }

    @Override
    public void onSuccess(Object obj){
        // The cast throws ClassCastException if the success object is not a BaseResponse; null
        // passes through unchanged.
        this.fragment.onSendSuccess((BaseResponse) obj);
    }
}
