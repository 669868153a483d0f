/*
 * Shared stateless callback that forwards an API call's code, message and result, cast to a raw
 * List, to the static SignTodayForCoinFragment.onAwardsError.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class SignTodayListFailureCallback implements ApiResultCallback {
    private static final SignTodayListFailureCallback INSTANCE = new SignTodayListFailureCallback();

    private SignTodayListFailureCallback() {
    }

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        // A non-List result throws ClassCastException, while null passes through.
        SignTodayForCoinFragment.onAwardsError(code, message, (List) result);
    }
}
