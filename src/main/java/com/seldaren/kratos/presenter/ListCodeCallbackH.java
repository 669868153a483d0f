/*
 * Stateless singleton error callback that hands the code, message and List payload to the static
 * LiveFragmentPresenter.onOdysseyHistoryResult.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ErrorCallback;

import java.util.List;

final class ListCodeCallbackH implements ErrorCallback {

    private static final ListCodeCallbackH INSTANCE = new ListCodeCallbackH();

    private ListCodeCallbackH() {
    }

    public static ErrorCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // Only the List type is checked by the cast; element types are left unchecked.
        LiveFragmentPresenter.onOdysseyHistoryResult(code,message,(List)data);
    }
}
