/*
 * Turns a successful user update into a call to SettingEditPresenter.onUserUpdated, which then
 * reloads the user's detail info; the payload is cast to Void and otherwise unused.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class GroupRefreshCallback implements SuccessCallback {
    private final SettingEditPresenter presenter;

    private GroupRefreshCallback(SettingEditPresenter settingEditPresenter) {
        this.presenter = settingEditPresenter;
    }

    public static SuccessCallback of(SettingEditPresenter settingEditPresenter) {
        return new GroupRefreshCallback(settingEditPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        this.presenter.onUserUpdated((Void) obj);
    }
}
