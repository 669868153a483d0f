package com.seldaren.kratos.view.customview;

/**
 * Forwards clicks to the item view's onContentClick, passing the clicked view along.
 */
final class ShareLiveRoomOpenClickListener implements android.view.View.OnClickListener {

  private final ChatShareLiveRoomItemView view;

  private ShareLiveRoomOpenClickListener(ChatShareLiveRoomItemView view) {
    this.view = view;
  }

  public static android.view.View.OnClickListener create(
      ChatShareLiveRoomItemView view) {
    return new ShareLiveRoomOpenClickListener(view);
  }

  @Override
  public void onClick(android.view.View v) {
    view.onContentClick(v);
  }
}
