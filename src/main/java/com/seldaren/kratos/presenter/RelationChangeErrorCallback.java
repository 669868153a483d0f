/*
 * A shared callback with no fields that forwards relation-change failures to the static
 * UserDetailPresenter.ignoreRelationError, casting the payload to FollowResponse. getInstance
 * hands out the one instance created when the class loads.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FollowResponse;

final class RelationChangeErrorCallback implements ApiResultCallback {

    private static final RelationChangeErrorCallback instance = new RelationChangeErrorCallback();

    private RelationChangeErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object arg) {
        UserDetailPresenter.ignoreRelationError(code, message, (FollowResponse) arg);
    }
}
