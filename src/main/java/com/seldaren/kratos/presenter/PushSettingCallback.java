/*
 * Carries the starred flag of one push-setting request to the presenter's success handler.
 * onSuccess calls onMessageNotifySet with that flag and the payload cast to Void, a cast that
 * succeeds only for null.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class PushSettingCallback implements SuccessCallback {

    private final UserDetailPresenter presenter;
    /**
     * The state requested at call time, passed back unchanged so the handler knows which state was
     * set.
     */
    private final boolean starred;

    private PushSettingCallback(UserDetailPresenter presenter, boolean starred) {
        this.presenter = presenter;
        this.starred = starred;
    }

    public static SuccessCallback of(UserDetailPresenter presenter, boolean starred) {
        return new PushSettingCallback(presenter, starred);
    }

    private static SuccessCallback create(UserDetailPresenter presenter, boolean starred) {
        return new PushSettingCallback(presenter, starred);
    }

    @Override
    public void onSuccess(Object arg) {
        presenter.onMessageNotifySet(starred, (Void) arg);
    }
}
