/*
 * Stateless success callback shared through getInstance; it casts the result to Void and passes it
 * to the static LiveActivityPresenter.onVoidSuccess, holding no presenter reference.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class LivePresenterVoidCallback implements SuccessCallback {
    private static final LivePresenterVoidCallback INSTANCE = new LivePresenterVoidCallback();

    private LivePresenterVoidCallback() {}

    public static SuccessCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSuccess(Object result) {
        LiveActivityPresenter.onVoidSuccess((Void) result);
    }
}
