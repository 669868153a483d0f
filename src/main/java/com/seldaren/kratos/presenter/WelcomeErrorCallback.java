/*
 * Login failure callback for the welcome screen. It passes the result code, the message and the
 * payload, cast to String, to WelcomeFragmentPresenter.onLoginFailed.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class WelcomeErrorCallback implements ApiResultCallback {
    private final WelcomeFragmentPresenter presenter;

    private WelcomeErrorCallback(final WelcomeFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback create(final WelcomeFragmentPresenter presenter) {
        return new WelcomeErrorCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object object) {
        // A non-String payload makes the cast throw; null is passed on.
        presenter.onLoginFailed(code, message, ((String) object));
    }
}
