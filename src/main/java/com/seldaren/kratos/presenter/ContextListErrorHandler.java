/*
 * Error callback that forwards a failed currency list request to
 * WalletPresenter.onCurrencyListError, putting the int and Context captured at creation ahead of
 * the code, message and list result it receives.
 */
package com.seldaren.kratos.presenter;

import android.content.Context;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class ContextListErrorHandler implements ApiResultCallback {
    private final WalletPresenter presenter;
    /**
     * Passed back unchanged as the first argument of onCurrencyListError; it is never read or
     * changed here.
     */
    private final int number;
    private final Context context;

    private ContextListErrorHandler(WalletPresenter walletPresenter, int i, Context context) {
        this.presenter = walletPresenter;
        this.number = i;
        this.context = context;
    }

    public static ApiResultCallback create(WalletPresenter walletPresenter, int i, Context context) {
        return new ContextListErrorHandler(walletPresenter, i, context);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        this.presenter.onCurrencyListError(this.number, this.context, code, message, (List) result);
    }
}
