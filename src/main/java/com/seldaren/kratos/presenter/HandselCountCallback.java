/*
 * Success callback for DataClient.getHandselCount that keeps the requesting HandselPresenter and
 * passes the fetched count to its showHandselCount, which saves the count to Realm and shows it.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.HandselCount;

final class HandselCountCallback implements SuccessCallback<HandselCount> {
    private final HandselPresenter presenter;

    private HandselCountCallback(HandselPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback<HandselCount> of(HandselPresenter presenter) {
        return new HandselCountCallback(presenter);
    }

    @Override
    public void onSuccess(HandselCount data) {
        presenter.showHandselCount(data);
    }
}
