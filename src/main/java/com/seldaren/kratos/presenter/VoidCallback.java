/*
 * Success handler that casts the response to Void, which only null passes without throwing, and
 * passes it to UserProfilePresenter.onReported.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;


final class VoidCallback implements SuccessCallback {
  private final UserProfilePresenter presenter;

  private VoidCallback(UserProfilePresenter presenter) {
    this.presenter = presenter;
  }

  public static SuccessCallback create(UserProfilePresenter presenter) {
    return new VoidCallback(presenter);
  }

  @Override
  public void onSuccess(Object response) {
    presenter.onReported((Void) response);
  }
}
