package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.CreateGroupResult;

/**
 * Shared handler for failed remind edits; onGroupRemindEditFailed shows the message, and local
 * data and events stay unchanged.
 */
final class EmptyGroupRemindCallback implements ApiResultCallback {
    private static final EmptyGroupRemindCallback INSTANCE = new EmptyGroupRemindCallback();

    private EmptyGroupRemindCallback() {
    }

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        SettingEditPresenter.onGroupRemindEditFailed(code, str, (CreateGroupResult) obj);
    }
}
