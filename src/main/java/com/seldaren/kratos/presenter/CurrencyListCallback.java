/*
 * Keeps the presenter, pay type and context captured at request time, so that a successful
 * currency-list load calls WalletPresenter.onCurrencyListLoaded with the result cast to a List.
 */
package com.seldaren.kratos.presenter;

import android.content.Context;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class CurrencyListCallback implements SuccessCallback {

  private final WalletPresenter presenter;
  private final int payType;
  private final Context context;

  private CurrencyListCallback(WalletPresenter presenter, int payType, Context context) {
    this.presenter = presenter;
    this.payType = payType;
    this.context = context;
  }

  public static SuccessCallback create(WalletPresenter presenter, int payType, Context context) {
    return new CurrencyListCallback(presenter, payType, context);
  }

  @Override public void onSuccess(Object obj) {
    presenter.onCurrencyListLoaded(payType, context, (List) obj);
  }
}
