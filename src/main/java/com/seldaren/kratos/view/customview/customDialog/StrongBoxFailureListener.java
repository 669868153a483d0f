/*
 * Passes the strong-box request result to the static UserAccessStrongBoxDialog.onDealOutError. The
 * callback has no state, so a single shared instance serves every request.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserStrongBoxInfoResponse;

final class StrongBoxFailureListener implements ApiResultCallback {
    /**
     * Created when the class loads; instance returns this same object each time.
     */
    private static final StrongBoxFailureListener INSTANCE = new StrongBoxFailureListener();

    private StrongBoxFailureListener() {
    }

    public static ApiResultCallback instance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // obj is cast before the call, so a non-null result of any other type throws
        // ClassCastException here, while null passes through unchanged.
        UserAccessStrongBoxDialog.onDealOutError(code, str, (UserStrongBoxInfoResponse) obj);
    }
}
