/*
 * Success handler that passes the response, unchecked-cast to a list of WithdrawDetail, to
 * WithdrawDetailPresenter.onListLoaded, where a null list re-renders the cached records instead of
 * saving anything.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.WithdrawDetail;

import java.util.List;

final class WithdrawListCallback implements SuccessCallback {
  private final WithdrawDetailPresenter presenter;

  private WithdrawListCallback(WithdrawDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static SuccessCallback create(WithdrawDetailPresenter presenter) {
    return new WithdrawListCallback(presenter);
  }

  @Override
  public void onSuccess(Object response) {
    presenter.onListLoaded((List<WithdrawDetail>) response);
  }
}
