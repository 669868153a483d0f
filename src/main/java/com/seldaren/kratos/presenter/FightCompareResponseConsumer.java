/*
 * Adapts a UserProfilePresenter to the SuccessCallback interface. onSuccess casts the delivered
 * object to FightCompareUserResponse and passes it to the presenter's startFight.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FightCompareUserResponse;

final class FightCompareResponseConsumer implements SuccessCallback {
    private final UserProfilePresenter presenter;

    private FightCompareResponseConsumer(UserProfilePresenter userProfilePresenter) {
        presenter = userProfilePresenter;
    }

    public static SuccessCallback create(UserProfilePresenter userProfilePresenter) {
        return new FightCompareResponseConsumer(userProfilePresenter);
    }

    private static SuccessCallback wrap(UserProfilePresenter userProfilePresenter) {
        return new FightCompareResponseConsumer(userProfilePresenter);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Whoever calls this must deliver a FightCompareUserResponse or null; any other type
        // throws ClassCastException here.
        presenter.startFight((FightCompareUserResponse) obj);
    }
}
