/*
 * Success callback that casts the result to UserCanSign and hands it to the profile presenter's
 * showSignState. Unlike the others, it serves UserProfilePresenter.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserCanSign;


final class UserCanSignCallback implements SuccessCallback {
    /**
     * Set once in the constructor, so every success goes to the profile presenter passed to
     * create.
     */
    private final UserProfilePresenter presenter;

    private UserCanSignCallback(UserProfilePresenter userProfilePresenter) {
        this.presenter = userProfilePresenter;
    }

    public static SuccessCallback create(UserProfilePresenter userProfilePresenter) {
        return new UserCanSignCallback(userProfilePresenter);
    }

    private static SuccessCallback newInstance(UserProfilePresenter userProfilePresenter) {
        return new UserCanSignCallback(userProfilePresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result passes the cast, while any other type throws ClassCastException before
        // showSignState is reached.
        this.presenter.showSignState((UserCanSign) obj);
    }
}
