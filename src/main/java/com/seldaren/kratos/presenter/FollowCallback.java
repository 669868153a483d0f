/*
 * Carries the follow flag and the notifyView flag from request time until a follow call succeeds.
 * It then hands both, with the response cast to FollowResponse, to
 * UserProfilePresenter.onFollowResponse.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;


final class FollowCallback implements SuccessCallback {
  private final UserProfilePresenter presenter;
  private final boolean follow;
  private final boolean notifyView;

  private FollowCallback(UserProfilePresenter presenter, boolean follow, boolean notifyView) {
    this.presenter = presenter;
    this.follow = follow;
    this.notifyView = notifyView;
  }

  public static SuccessCallback create(UserProfilePresenter presenter, boolean follow, boolean notifyView) {
    return new FollowCallback(presenter, follow, notifyView);
  }

  @Override
  public void onSuccess(Object response) {
    // The cast throws ClassCastException if the success payload is not a FollowResponse; a null
    // payload passes through unchanged.
    presenter.onFollowResponse(follow, notifyView, (FollowResponse) response);
  }
}
