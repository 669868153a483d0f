package com.seldaren.kratos.view.customview;

/**
 * Click listener holding one ChatShareLiveRoomItemView that passes each click and its clicked view
 * to onContentClick; the constructor is private, so create is the only way to get one.
 */
final class ShareLiveRoomClickListener implements android.view.View.OnClickListener {

  private final ChatShareLiveRoomItemView view;

  private ShareLiveRoomClickListener(ChatShareLiveRoomItemView view) {
    this.view = view;
  }

  public static android.view.View.OnClickListener create(
      ChatShareLiveRoomItemView view) {
    return new ShareLiveRoomClickListener(view);
  }

  @Override
  public void onClick(android.view.View v) {
    view.onContentClick(v);
  }
}
