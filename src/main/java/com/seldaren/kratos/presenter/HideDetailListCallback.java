/*
 * Wraps the settings presenter as an untyped success callback: onSuccess passes the payload to
 * onHideDetailLoaded on the presenter supplied to create.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class HideDetailListCallback implements SuccessCallback {
    private final SettingFragmentPresenter presenter;

    private HideDetailListCallback(SettingFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(SettingFragmentPresenter presenter) {
        return new HideDetailListCallback(presenter);
    }

    @Override
    public void onSuccess(Object data) {
        // Any payload that is not a List throws ClassCastException here. Null reaches the
        // presenter unchanged.
        presenter.onHideDetailLoaded((List) data);
    }
}
