package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Holds an item view, a message and a user fixed at creation, and on click calls the view's
 * onAvatarClick with those three and the clicked view.
 */
final class ShareLiveRoomUserClickListener implements android.view.View.OnClickListener {

  private final ChatShareLiveRoomItemView view;

  private final RealmMessage message;

  private final User user;

  private ShareLiveRoomUserClickListener(ChatShareLiveRoomItemView view,
      RealmMessage message,
      User user) {
    this.view = view;
    this.message = message;
    this.user = user;
  }

  public static android.view.View.OnClickListener create(
      ChatShareLiveRoomItemView view,
      RealmMessage message,
      User user) {
    return new ShareLiveRoomUserClickListener(view,message,user);
  }

  @Override
  public void onClick(android.view.View v) {
    // The message and user are the ones captured in create, not read from the view at click time,
    // so after the view is rebound this listener still reports the earlier pair.
    view.onAvatarClick(message,user,v);
  }
}
