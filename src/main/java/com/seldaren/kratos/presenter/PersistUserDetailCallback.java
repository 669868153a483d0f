/*
 * Adapts SuccessCallback to UserProfilePresenter.persistAndRenderDetail. It holds the presenter
 * given to create and forwards each success payload to it.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;


/**
 * Success callback for a single UserDetailInfo; a different response type fails the cast here,
 * before the presenter runs.
 */
final class PersistUserDetailCallback implements SuccessCallback {
  private final UserProfilePresenter presenter;

  private PersistUserDetailCallback(UserProfilePresenter presenter) {
    this.presenter = presenter;
  }

  public static SuccessCallback create(UserProfilePresenter presenter) {
    return new PersistUserDetailCallback(presenter);
  }

  @Override
  public void onSuccess(Object response) {
    // A null response passes the cast and is forwarded as null.
    presenter.persistAndRenderDetail((UserDetailInfo) response);
  }
}
