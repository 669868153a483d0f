/*
 * Stateless singleton failure callback for the client-menu request. It passes code, message and
 * data to the static LiveInPresenter.onMenusFailed, which ignores them, so nothing is shown or
 * saved on failure.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ClientMenu;

import java.util.List;

final class LiveInMenuFailureCallback implements ApiResultCallback<List<ClientMenu>> {
    private static final LiveInMenuFailureCallback INSTANCE = new LiveInMenuFailureCallback();

    private LiveInMenuFailureCallback() {
    }

    public static ApiResultCallback<List<ClientMenu>> get() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String msg, List<ClientMenu> data) {
        LiveInPresenter.onMenusFailed(code, msg, data);
    }
}
