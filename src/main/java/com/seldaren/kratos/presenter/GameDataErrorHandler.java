/*
 * Shared, stateless error callback that passes the code, message and GameData result of a failed
 * game data request to the static GameDetailPresenter.onGameDataResult; since it holds no
 * presenter, one instance serves every request.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GameData;


final class GameDataErrorHandler implements ApiResultCallback {
    private static final GameDataErrorHandler instance = new GameDataErrorHandler();

    private GameDataErrorHandler() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        GameDetailPresenter.onGameDataResult(code, message, (GameData) result);
    }
}
