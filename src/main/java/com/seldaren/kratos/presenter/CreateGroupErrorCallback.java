package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.CreateGroupResult;


/**
 * This shared stateless instance reports failures to the static
 * GroupInfoPresenter.onCreateGroupError. The result must be a CreateGroupResult or null.
 */
final class CreateGroupErrorCallback implements ApiResultCallback {
    private static final CreateGroupErrorCallback instance = new CreateGroupErrorCallback();

    private CreateGroupErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        GroupInfoPresenter.onCreateGroupError(code, str, (CreateGroupResult) obj);
    }
}
