/*
 * Shared error callback that forwards the result code, message and Integer payload to the static
 * UserProfilePresenter.onExploreFailure.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ErrorCallback;

final class IntegerCodeCallback implements ErrorCallback {

    /**
     * One instance suffices because the class holds no fields; getInstance always returns this
     * object.
     */
    private static final IntegerCodeCallback INSTANCE = new IntegerCodeCallback();

    private IntegerCodeCallback() {
    }

    public static ErrorCallback getInstance() {
        return INSTANCE;
    }


    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        UserProfilePresenter.onExploreFailure(code,message,(Integer)data);
    }
}
