package com.seldaren.kratos.view.fragment;

/**
 * Holds its fragment strongly for as long as the view keeps this listener; clicks go to
 * onChatDetailClick.
 */
final class LiveChatOwnerClickListener implements android.view.View.OnClickListener {
  private final LiveChatFragment fragment;

  private LiveChatOwnerClickListener(LiveChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onChatDetailClick(view);
  }

  public static android.view.View.OnClickListener create(LiveChatFragment fragment) {
    return new LiveChatOwnerClickListener(fragment);
  }
}
