/*
 * Success callback bound to one GameDetailPresenter; it passes the loaded GameData to that
 * presenter's private saveGameData through the static accessSaveGameData bridge, which caches the
 * data and refreshes the view.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.GameData;


final class GameDataResultHandler implements SuccessCallback {
    private final GameDetailPresenter presenter;

    private GameDataResultHandler(GameDetailPresenter gameDetailPresenter) {
        this.presenter = gameDetailPresenter;
    }

    public static SuccessCallback create(GameDetailPresenter gameDetailPresenter) {
        return new GameDataResultHandler(gameDetailPresenter);
    }

    @Override
    public void onSuccess(Object result) {
        GameDetailPresenter.accessSaveGameData(this.presenter, (GameData) result);
    }
}
