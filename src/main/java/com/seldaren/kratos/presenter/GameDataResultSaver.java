/*
 * Shared success callback for the live game list request; it hands the GameData to the static
 * LiveGameListPresenter.saveLiveGames, which replaces the cached live games in Realm.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.GameData;


final class GameDataResultSaver implements SuccessCallback {
    private static final GameDataResultSaver instance = new GameDataResultSaver();

    private GameDataResultSaver() {
    }

    public static SuccessCallback getInstance() {
        return instance;
    }

    @Override
    public void onSuccess(Object result) {
        LiveGameListPresenter.saveLiveGames((GameData) result);
    }
}
