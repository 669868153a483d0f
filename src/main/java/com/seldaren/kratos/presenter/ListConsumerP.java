/*
 * Success callback that casts the result to List and hands it to the bound LiveFragmentPresenter's
 * showThreeKingdomsHistory.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class ListConsumerP implements SuccessCallback {

    private final LiveFragmentPresenter presenter;

    private ListConsumerP(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every call returns a separate consumer for the presenter supplied.
     */
    public static SuccessCallback create(LiveFragmentPresenter presenter) {
        return new ListConsumerP(presenter);
    }


    @Override
    public void onSuccess(Object result) {
        this.presenter.showThreeKingdomsHistory((List)result);
    }
}
