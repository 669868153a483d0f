/*
 * Wraps the static ChatCustomEmojiItemView.clearImage in a Runnable for the image view given to
 * create, so clearing can be handed to anything that takes a Runnable.
 */
package com.seldaren.kratos.view.customview;

import com.facebook.drawee.view.SimpleDraweeView;

final class ChatCustomEmojiViewRunnable implements Runnable {
  private final SimpleDraweeView imageView;

  private ChatCustomEmojiViewRunnable(SimpleDraweeView imageView) {
    this.imageView = imageView;
  }

  @Override public void run() {
    ChatCustomEmojiItemView.clearImage(imageView);
  }

  public static Runnable create(SimpleDraweeView imageView) {
    return new ChatCustomEmojiViewRunnable(imageView);
  }
}
