/*
 * Success callback for a batch delete request: it keeps the presenter and the exact list of rooms
 * that were sent, and on success hands both to onDeleteSuccess so those rooms leave the Realm
 * cache and the shown list.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class DeleteLivesCallback implements SuccessCallback {
    private final UserLivePresenter presenter;
    private final List lives;

    private DeleteLivesCallback(UserLivePresenter presenter, List lives) {
        this.presenter = presenter;
        this.lives = lives;
    }

    public static SuccessCallback create(UserLivePresenter presenter, List lives) {
        return new DeleteLivesCallback(presenter, lives);
    }

    @Override
    public void onSuccess(Object v) {
        presenter.onDeleteSuccess(this.lives, (Void)v);
    }
}
