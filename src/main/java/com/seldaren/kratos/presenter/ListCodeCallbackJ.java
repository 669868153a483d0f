/*
 * Stateless singleton error callback forwarding the code, message and List payload to the static
 * LiveFragmentPresenter.onTenFlightHistoryResult.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ErrorCallback;

import java.util.List;

final class ListCodeCallbackJ implements ErrorCallback {

    private static final ListCodeCallbackJ INSTANCE = new ListCodeCallbackJ();

    private ListCodeCallbackJ() {
    }

    public static ErrorCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // The raw cast confirms a List but not what the list contains.
        LiveFragmentPresenter.onTenFlightHistoryResult(code,message,(List)data);
    }
}
