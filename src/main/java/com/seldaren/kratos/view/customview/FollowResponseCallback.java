/*
 * A SuccessCallback that keeps an item view and a User. On success it hands both, with the
 * FollowResponse, to the static FollowAndFansItemView.onFollowed.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.User;


final class FollowResponseCallback implements SuccessCallback {
  private final FollowAndFansItemView view;

  private final User user;

  private FollowResponseCallback(FollowAndFansItemView view, User user) {
    this.view = view;
    this.user = user;
  }

  public static SuccessCallback create(FollowAndFansItemView view, User user) {
    return new FollowResponseCallback(view, user);
  }

  private static SuccessCallback createCopy(FollowAndFansItemView view, User user) {
    return new FollowResponseCallback(view, user);
  }

  @Override
  public void onSuccess(final Object followResponse) {
    // onFollowed is static, so the view is passed explicitly as its first argument. A result that
    // is not a FollowResponse throws ClassCastException.
    FollowAndFansItemView.onFollowed(view, user, (FollowResponse) followResponse);
  }
}
