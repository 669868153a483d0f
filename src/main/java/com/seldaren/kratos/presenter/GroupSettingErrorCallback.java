/*
 * Failure path for a group setting request: the code, message and result pass unchanged to a
 * static handler, so no presenter reference is kept.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.CreateGroupResult;


/**
 * This shared stateless instance reports failures to the static
 * GroupInfoPresenter.onGroupSettingError. The result must be a CreateGroupResult or null.
 */
final class GroupSettingErrorCallback implements ApiResultCallback {
    /**
     * Built once at class load; getInstance always returns it, so callers never create their own.
     */
    private static final GroupSettingErrorCallback instance = new GroupSettingErrorCallback();

    private GroupSettingErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        GroupInfoPresenter.onGroupSettingError(code, str, (CreateGroupResult) obj);
    }
}
