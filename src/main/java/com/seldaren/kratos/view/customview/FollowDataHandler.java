/*
 * A result callback with the same captured view and user as FollowDataCallback, but it sends the
 * code, message and response to processFollowResult on the item view.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ResultCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.User;


final class FollowDataHandler implements ResultCallback {
  private final FollowAndFansItemView view;

  private final User user;

  private FollowDataHandler(FollowAndFansItemView view, User user) {
    this.view = view;
    this.user = user;
  }

  public static ResultCallback create(FollowAndFansItemView view, User user) {
    return new FollowDataHandler(view, user);
  }

  private static ResultCallback createCopy(FollowAndFansItemView view, User user) {
    return new FollowDataHandler(view, user);
  }

  @Override
  public void onResult(final DataClient.Code code, final String msg,
      final Object followResponse) {
    // A payload that is not a FollowResponse throws ClassCastException here; a null payload
    // reaches processFollowResult unchanged.
    view.processFollowResult(user, code, msg, (FollowResponse) followResponse);
  }
}
