/*
 * Error callback for a group avatar upload; onResult passes the code, the message and the result
 * cast to CreateGroupResult straight through, so a result of another type throws
 * ClassCastException.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.CreateGroupResult;


/**
 * This is a shared stateless instance. Errors go to the static onGroupAvatarError on
 * GroupAvatarUploadListener, not the one on GroupInfoPresenter used by GroupSettingErrorCallback.
 */
final class GroupAvatarErrorCallback implements ApiResultCallback {
    /**
     * Created when the class loads and returned by every getInstance call.
     */
    private static final GroupAvatarErrorCallback instance = new GroupAvatarErrorCallback();

    private GroupAvatarErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        GroupInfoPresenter.GroupAvatarUploadListener.onGroupAvatarError(code, str, (CreateGroupResult) obj);
    }
}
