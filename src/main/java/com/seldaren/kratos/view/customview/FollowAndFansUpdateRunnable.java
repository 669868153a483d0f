/*
 * Defers a call to the static FollowAndFansItemView.updateUserState, with a User and a boolean
 * fixed at creation, so that any Runnable executor can run it later.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.User;


final class FollowAndFansUpdateRunnable implements Runnable {
  private final User user;

  private final boolean value;

  private FollowAndFansUpdateRunnable(User user, boolean value) {
    this.user = user;
    this.value = value;
  }

  public static Runnable create(User user, boolean value) {
    return new FollowAndFansUpdateRunnable(user, value);
  }

  private static Runnable createCopy(User user, boolean value) {
    return new FollowAndFansUpdateRunnable(user, value);
  }

  @Override
  public void run() {
    // Holds no view reference; only the user and the flag reach the static method.
    FollowAndFansItemView.updateUserState(user, value);
  }
}
