package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.CreateGroupResult;

/**
 * Shared handler for failed name edits; onGroupNameEditFailed shows the message, and nothing is
 * saved and no event is posted.
 */
final class EmptyGroupEditCallback implements ApiResultCallback {
    private static final EmptyGroupEditCallback INSTANCE = new EmptyGroupEditCallback();

    private EmptyGroupEditCallback() {
    }

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        SettingEditPresenter.onGroupNameEditFailed(code, str, (CreateGroupResult) obj);
    }
}
