/*
 * Success callback that casts the result to List and forwards it to the bound
 * LiveFragmentPresenter's showBaccaratHistory.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class ListConsumerN implements SuccessCallback {

    private final LiveFragmentPresenter presenter;

    private ListConsumerN(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call creates a new consumer tied to the presenter passed in.
     */
    public static SuccessCallback create(LiveFragmentPresenter presenter) {
        return new ListConsumerN(presenter);
    }


    @Override
    public void onSuccess(Object result) {
        this.presenter.showBaccaratHistory((List)result);
    }
}
