package com.seldaren.kratos.view.customview;

/**
 * Routes clicks to the single-argument onContentClick, not onAvatarClick, which takes a message and user.
 */
final class ShareLiveRoomAvatarClickListener implements android.view.View.OnClickListener {

  private final ChatShareLiveRoomItemView view;

  private ShareLiveRoomAvatarClickListener(ChatShareLiveRoomItemView view) {
    this.view = view;
  }

  public static android.view.View.OnClickListener create(
      ChatShareLiveRoomItemView view) {
    return new ShareLiveRoomAvatarClickListener(view);
  }

  @Override
  public void onClick(android.view.View v) {
    view.onContentClick(v);
  }
}
