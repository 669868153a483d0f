package com.seldaren.kratos.view.customview;

/**
 * Consumer from the com.annimon.stream library that casts each received value to String and passes
 * it to the view's parseShareLink; a non-String value throws ClassCastException, while null passes
 * the cast unchanged.
 */
final class ShareLiveRoomTextConsumer implements com.annimon.stream.function.Consumer {

  private final ChatShareLiveRoomItemView view;

  private ShareLiveRoomTextConsumer(ChatShareLiveRoomItemView view) {
    this.view = view;
  }

  public static com.annimon.stream.function.Consumer create(
      ChatShareLiveRoomItemView view) {
    return new ShareLiveRoomTextConsumer(view);
  }

  @Override
  public void accept(java.lang.Object text) {
    view.parseShareLink((java.lang.String) text);
  }
}
