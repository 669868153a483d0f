/*
 * Forwards a successful pay-config response to the presenter's applyCurrencies, casting the
 * untyped data to List; each instance is bound to one presenter and keeps it referenced while the
 * request holds the callback.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class CurrencyRefreshCallback implements SuccessCallback {
    private final CurrencyRechargePresenter presenter;

    private CurrencyRefreshCallback(CurrencyRechargePresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(CurrencyRechargePresenter presenter) {
        return new CurrencyRefreshCallback(presenter);
    }

    @Override
    public void onSuccess(final Object data) {
        presenter.applyCurrencies((List) data);
    }
}
