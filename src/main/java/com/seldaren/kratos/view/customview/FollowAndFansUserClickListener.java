package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.User;


/**
 * Keeps only the user, not the item view, and routes the click through the static openUser.
 */
final class FollowAndFansUserClickListener implements View.OnClickListener {
  private final User user;

  private FollowAndFansUserClickListener(User user) {
    this.user = user;
  }

  public static View.OnClickListener create(User user) {
    return new FollowAndFansUserClickListener(user);
  }

  private static View.OnClickListener createCopy(User user) {
    return new FollowAndFansUserClickListener(user);
  }

  @Override
  public void onClick(final View v) {
    FollowAndFansItemView.openUser(user, v);
  }
}
