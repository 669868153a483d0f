/*
 * Adapts the data layer's untyped SuccessCallback to UserProfilePresenter by casting the result to
 * MyPageConfig; each instance is tied to one presenter and holds a strong reference to it until
 * the callback itself is dropped.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.MyPageConfig;


/**
 * Success callback that passes the loaded MyPageConfig to showMyPageConfig on the bound
 * UserProfilePresenter.
 */
final class MyPageConfigHandler implements SuccessCallback {
    private final UserProfilePresenter presenter;

    private MyPageConfigHandler(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(UserProfilePresenter presenter) {
        return new MyPageConfigHandler(presenter);
    }

    @Override
    public void onSuccess(Object result) {
        this.presenter.showMyPageConfig((MyPageConfig) result);
    }
}
