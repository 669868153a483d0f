/*
 * Adapts the untyped ApiResultCallback to a LiveGradeHandler. The result code and message pass
 * through unchanged, and the payload is cast to LiveGradeResponse.
 */
package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveGradeResponse;


final class GradeCallbackAdapter implements ApiResultCallback {
    private final LiveGradeHandler listener;

    private GradeCallbackAdapter(LiveGradeHandler listener) {
        this.listener = listener;
    }

    public static ApiResultCallback create(LiveGradeHandler listener) {
        return new GradeCallbackAdapter(listener);
    }

    @Override
    public void onResult(DataClient.Code resultCode, String message, Object object) {
        // A payload of any other type throws ClassCastException here; a null payload arrives at
        // the handler as null.
        this.listener.handleGradeResult(resultCode, message, (LiveGradeResponse) object);
    }

    private static ApiResultCallback createInternal(LiveGradeHandler listener) {
        return new GradeCallbackAdapter(listener);
    }
}
