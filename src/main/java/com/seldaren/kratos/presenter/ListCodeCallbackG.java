/*
 * Stateless singleton error callback that passes the code, message and List payload to the static
 * LiveFragmentPresenter.onBaccaratHistoryResult.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ErrorCallback;

import java.util.List;

final class ListCodeCallbackG implements ErrorCallback {

    private static final ListCodeCallbackG INSTANCE = new ListCodeCallbackG();

    private ListCodeCallbackG() {
    }

    public static ErrorCallback getInstance() {
        return INSTANCE;
    }


    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // The raw List cast checks only that data is a List, not the types of its elements.
        LiveFragmentPresenter.onBaccaratHistoryResult(code,message,(List)data);
    }
}
