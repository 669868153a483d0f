/*
 * Turns an ApiResultCallback result into a presenter call. onResult casts the result to a raw List
 * and passes it, with the status code and message, to onPropsBannerFailed.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class CodeListCallback implements ApiResultCallback {
    private final LiveFragmentPresenter presenter;

    private CodeListCallback(final LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback create(final LiveFragmentPresenter presenter) {
        return new CodeListCallback(presenter);
    }

    private static ApiResultCallback newInstance(final LiveFragmentPresenter presenter) {
        return new CodeListCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String msg, Object result) {
        // No branch on code happens here, so every outcome, success or not, reaches the presenter,
        // which must inspect code itself.
        presenter.onPropsBannerFailed(code, msg, ((List) (result)));
    }
}
