/*
 * Bridges a DataClient success result from the coin-to-diamond exchange back to WalletPresenter.
 * It carries the presenter, the analytics map, the currency list and the chosen index captured
 * when the request was made. On success it hands all of them, with the result cast to
 * PayInfoResponse, to onCoinExchangeSuccess.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.PayInfoResponse;

import java.util.HashMap;
import java.util.List;

final class CoinExchangeSuccessCallback implements SuccessCallback {

  private final WalletPresenter presenter;
  private final HashMap params;
  private final List currencies;
  private final int index;

  private CoinExchangeSuccessCallback(WalletPresenter presenter,
      HashMap params,
      List currencies,
      int index) {
    this.presenter = presenter;
    this.params = params;
    this.currencies = currencies;
    this.index = index;
  }

  public static SuccessCallback create(WalletPresenter presenter,
      HashMap params,
      List currencies,
      int index) {
    return new CoinExchangeSuccessCallback(presenter, params, currencies, index);
  }

  @Override public void onSuccess(Object obj) {
    presenter.onCoinExchangeSuccess(params, currencies, index, (PayInfoResponse) obj);
  }
}
