/*
 * A result callback that ties one data request's outcome to one item view and user. onResult
 * passes the user, the status code, the message and the response to handleFollowResult.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ResultCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.User;


final class FollowDataCallback implements ResultCallback {
  private final FollowAndFansItemView view;

  private final User user;

  private FollowDataCallback(FollowAndFansItemView view, User user) {
    this.view = view;
    this.user = user;
  }

  public static ResultCallback create(FollowAndFansItemView view, User user) {
    return new FollowDataCallback(view, user);
  }

  private static ResultCallback createCopy(FollowAndFansItemView view, User user) {
    return new FollowDataCallback(view, user);
  }

  @Override
  public void onResult(final DataClient.Code code, final String msg,
      final Object followResponse) {
    // The payload is cast to FollowResponse before the view sees it. A payload of another type
    // throws ClassCastException here, while null passes through.
    view.handleFollowResult(user, code, msg, (FollowResponse) followResponse);
  }
}
