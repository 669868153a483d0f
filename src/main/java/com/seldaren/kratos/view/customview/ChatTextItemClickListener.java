package com.seldaren.kratos.view.customview;

/**
 * Click listener holding one ChatTextItemView that hands each click, with the clicked view, to its
 * onItemClick; instances come only from create, since the constructor is private.
 */
final class ChatTextItemClickListener implements android.view.View.OnClickListener {

  private final ChatTextItemView view;

  private ChatTextItemClickListener(ChatTextItemView view) {
    this.view = view;
  }

  public static android.view.View.OnClickListener create(
      ChatTextItemView view) {
    return new ChatTextItemClickListener(view);
  }

  @Override
  public void onClick(android.view.View v) {
    view.onItemClick(v);
  }
}
