/*
 * Stateless singleton error callback relaying the code, message and List payload to the static
 * LiveFragmentPresenter.onThreeKingdomsHistoryResult.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ErrorCallback;

import java.util.List;

final class ListCodeCallbackI implements ErrorCallback {

    private static final ListCodeCallbackI INSTANCE = new ListCodeCallbackI();

    private ListCodeCallbackI() {
    }

    public static ErrorCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // A data object that is not a List throws ClassCastException, and null passes through.
        LiveFragmentPresenter.onThreeKingdomsHistoryResult(code,message,(List)data);
    }
}
