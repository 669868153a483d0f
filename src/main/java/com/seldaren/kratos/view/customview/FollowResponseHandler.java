package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.User;


/**
 * Captures the same values as FollowResponseCallback, but success goes to onUnfollowed. A result
 * that is not a FollowResponse throws ClassCastException before the view sees it.
 */
final class FollowResponseHandler implements SuccessCallback {
  private final FollowAndFansItemView view;

  private final User user;

  private FollowResponseHandler(FollowAndFansItemView view, User user) {
    this.view = view;
    this.user = user;
  }

  public static SuccessCallback create(FollowAndFansItemView view, User user) {
    return new FollowResponseHandler(view, user);
  }

  private static SuccessCallback createCopy(FollowAndFansItemView view, User user) {
    return new FollowResponseHandler(view, user);
  }

  @Override
  public void onSuccess(final Object followResponse) {
    FollowAndFansItemView.onUnfollowed(view, user, (FollowResponse) followResponse);
  }
}
