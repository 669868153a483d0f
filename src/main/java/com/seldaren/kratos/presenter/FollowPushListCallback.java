/*
 * Bridges the untyped success callback to the settings presenter: onSuccess forwards the payload
 * to onFollowPushLoaded on the presenter bound when create was called.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class FollowPushListCallback implements SuccessCallback {
    private final SettingFragmentPresenter presenter;

    private FollowPushListCallback(SettingFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(SettingFragmentPresenter presenter) {
        return new FollowPushListCallback(presenter);
    }

    @Override
    public void onSuccess(Object data) {
        // If the payload is not a List, the cast throws ClassCastException before the presenter is
        // reached. Null is forwarded as is.
        presenter.onFollowPushLoaded((List) data);
    }
}
