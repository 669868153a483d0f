/*
 * Forwards API load results to the static UserAccessStrongBoxDialog.onLoadError, so the handler
 * gets the code, message and payload but no dialog instance.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserStrongBoxInfoResponse;

/**
 * Holds no state, so one shared instance serves every call. Each result goes to the static
 * onLoadError with its payload cast.
 */
final class StrongBoxLoadErrorListener implements ApiResultCallback {
    private static final StrongBoxLoadErrorListener INSTANCE = new StrongBoxLoadErrorListener();

    private StrongBoxLoadErrorListener() {
    }

    public static ApiResultCallback instance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // A payload of any type other than UserStrongBoxInfoResponse throws ClassCastException
        // before onLoadError runs.
        UserAccessStrongBoxDialog.onLoadError(code, str, (UserStrongBoxInfoResponse) obj);
    }
}
