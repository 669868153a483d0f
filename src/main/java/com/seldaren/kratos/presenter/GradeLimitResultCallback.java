/*
 * Result callback with no fields, shared through one instance. It passes the code, the message
 * string and the cast response to the presenter's static ignoreSpeakGradeResult.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GradeLimitResponse;


final class GradeLimitResultCallback implements ApiResultCallback {
    private static final GradeLimitResultCallback instance = new GradeLimitResultCallback();

    private GradeLimitResultCallback() {
    }

    public static ApiResultCallback instance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // A null result passes the cast, but an object of any other type throws ClassCastException
        // here.
        LiveFragmentPresenter.ignoreSpeakGradeResult(code, str, (GradeLimitResponse) obj);
    }
}
