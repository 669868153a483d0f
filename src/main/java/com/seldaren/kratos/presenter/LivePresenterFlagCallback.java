/*
 * Success callback that carries one boolean captured at creation and, on success, passes it with
 * the Void-cast result to the static LiveActivityPresenter.showPrivateSettingResult.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class LivePresenterFlagCallback implements SuccessCallback {
    private final boolean enabled;

    private LivePresenterFlagCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public static SuccessCallback create(boolean enabled) {
        return new LivePresenterFlagCallback(enabled);
    }

    @Override
    public void onSuccess(Object result) {
        LiveActivityPresenter.showPrivateSettingResult(this.enabled, (Void) result);
    }
}
