/*
 * Converts an ApiResultCallback result into a presenter call. onResult casts the result to
 * PropsResponse and forwards it, with the status code and message, to handlePropsResponse.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.socket.response.PropsResponse;

final class PropsResponseCallback implements ApiResultCallback {
    private final LiveFragmentPresenter presenter;

    private PropsResponseCallback(final LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback create(final LiveFragmentPresenter presenter) {
        return new PropsResponseCallback(presenter);
    }

    private static ApiResultCallback newInstance(final LiveFragmentPresenter presenter) {
        return new PropsResponseCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String msg, Object result) {
        // The code is not checked here, so error results also reach handlePropsResponse. A
        // non-null result of another type throws ClassCastException.
        presenter.handlePropsResponse(code, msg, ((PropsResponse) (result)));
    }
}
