/*
 * Wraps one call to the static ChatGroupFriendItemView.saveSpecialFocus as a Runnable, with the
 * user and flag fixed at creation, so the save runs on whatever thread or queue later executes it.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.User;

final class ChatGroupFriendUpdateTask implements Runnable {
  private final User user;

  private final boolean enabled;

  private ChatGroupFriendUpdateTask(User user, boolean enabled) {
    this.user = user;
    this.enabled = enabled;
  }

  @Override public void run() {
    ChatGroupFriendItemView.saveSpecialFocus(user, enabled);
  }

  public static Runnable create(User user, boolean enabled) {
    return new ChatGroupFriendUpdateTask(user, enabled);
  }
}
