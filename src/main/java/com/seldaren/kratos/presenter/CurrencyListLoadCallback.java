/*
 * Routes a successful currency-list response back to the presenter that asked for it; the untyped
 * data is cast to List, so a non-null value of another type would throw ClassCastException.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class CurrencyListLoadCallback implements SuccessCallback {
    private final CurrencyRechargePresenter presenter;

    private CurrencyListLoadCallback(CurrencyRechargePresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(CurrencyRechargePresenter presenter) {
        return new CurrencyListLoadCallback(presenter);
    }

    @Override
    public void onSuccess(final Object data) {
        presenter.onCurrenciesLoaded((List) data);
    }
}
