/*
 * Stateless singleton error callback delivering the code, message and List payload to the static
 * LiveFragmentPresenter.onBullHistoryResult.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ErrorCallback;

import java.util.List;

final class ListCodeCallbackK implements ErrorCallback {

    private static final ListCodeCallbackK INSTANCE = new ListCodeCallbackK();

    private ListCodeCallbackK() {
    }

    public static ErrorCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // Non-List data fails this cast with ClassCastException, while null is passed on.
        LiveFragmentPresenter.onBullHistoryResult(code,message,(List)data);
    }
}
