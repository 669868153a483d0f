package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.CreateGroupResult;


/**
 * This is a shared stateless instance. Errors go to the static onCreateGroupError on
 * CreateGroupListener, not the one on GroupInfoPresenter used by CreateGroupErrorCallback.
 */
final class CreateGroupFailureHandler implements ApiResultCallback {
    private static final CreateGroupFailureHandler instance = new CreateGroupFailureHandler();

    private CreateGroupFailureHandler() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        GroupInfoPresenter.CreateGroupListener.onCreateGroupError(code, str, (CreateGroupResult) obj);
    }
}
