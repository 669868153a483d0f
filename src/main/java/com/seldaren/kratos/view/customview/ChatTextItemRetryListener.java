package com.seldaren.kratos.view.customview;

/**
 * Click listener holding one ChatTextItemView that sends each click, with the clicked view, to its
 * onRetryClick; the private constructor leaves create as the only way to build one.
 */
final class ChatTextItemRetryListener implements android.view.View.OnClickListener {

  private final ChatTextItemView view;

  private ChatTextItemRetryListener(ChatTextItemView view) {
    this.view = view;
  }

  public static android.view.View.OnClickListener create(
      ChatTextItemView view) {
    return new ChatTextItemRetryListener(view);
  }

  @Override
  public void onClick(android.view.View v) {
    view.onRetryClick(v);
  }
}
