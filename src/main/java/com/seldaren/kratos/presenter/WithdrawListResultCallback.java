/*
 * Failure handler bound to one WithdrawDetailPresenter. It forwards the code, the message and the
 * response list to onListResult, which ignores them and re-renders the cached Realm records when a
 * view is attached, leaving stored data untouched.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.WithdrawDetail;

import java.util.List;

final class WithdrawListResultCallback implements ApiResultCallback {
  private final WithdrawDetailPresenter presenter;

  private WithdrawListResultCallback(WithdrawDetailPresenter presenter) {
    this.presenter = presenter;
  }

  public static ApiResultCallback create(WithdrawDetailPresenter presenter) {
    return new WithdrawListResultCallback(presenter);
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object response) {
    presenter.onListResult(code, message, (List<WithdrawDetail>) response);
  }
}
