/*
 * Success callback on the welcome screen that expects a String payload and hands it to
 * WelcomeFragmentPresenter.showMessage for display.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class WelcomeTokenCallback implements SuccessCallback {
    private final WelcomeFragmentPresenter presenter;

    private WelcomeTokenCallback(final WelcomeFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final WelcomeFragmentPresenter presenter) {
        return new WelcomeTokenCallback(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        // A non-String payload makes the cast throw.
        presenter.showMessage(((String) object));
    }
}
