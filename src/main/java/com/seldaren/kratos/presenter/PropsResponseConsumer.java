/*
 * Success callback that pairs a PropsResponse captured at creation with the List delivered on
 * success, then passes both to LiveFragmentPresenter.showPropsWithGifts.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.socket.response.PropsResponse;

import java.util.List;

final class PropsResponseConsumer implements SuccessCallback {

    private final LiveFragmentPresenter presenter;
    /**
     * Fixed at creation and reused on every onSuccess call, so repeated successes all pair with
     * this same response.
     */
    private final PropsResponse response;

    private PropsResponseConsumer(LiveFragmentPresenter presenter, PropsResponse response) {
        this.presenter = presenter;
        this.response = response;
    }

    public static SuccessCallback create(LiveFragmentPresenter presenter, PropsResponse response) {
        return new PropsResponseConsumer(presenter,response);
    }

    @Override
    public void onSuccess(Object result) {

        // Only the result is cast; the stored response is passed on as it was captured.
        this.presenter.showPropsWithGifts(this.response,(List)result);
    }
}
