/*
 * On a successful request, hands the raw response list to UserProfilePresenter.saveHandselUsers;
 * the cast is unchecked, so element types are checked only where the list is read.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class ListCallback implements SuccessCallback {
  private final UserProfilePresenter presenter;

  private ListCallback(UserProfilePresenter presenter) {
    this.presenter = presenter;
  }

  public static SuccessCallback create(UserProfilePresenter presenter) {
    return new ListCallback(presenter);
  }

  @Override
  public void onSuccess(Object response) {
    presenter.saveHandselUsers((List) response);
  }
}
