/*
 * Defers ChatCustomEmojiItemView.loadEmojiFromFile with the url, image view, file and flag all
 * fixed by create. If imageView is reused before run, the call still targets it.
 */
package com.seldaren.kratos.view.customview;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

final class ChatCustomEmojiSaveRunnable implements Runnable {
  private final ChatCustomEmojiItemView view;

  private final String url;

  private final SimpleDraweeView imageView;

  private final File file;

  /**
   * Passed through unchanged as the last loadEmojiFromFile argument; its meaning lies in that
   * method.
   */
  private final boolean flag;

  private ChatCustomEmojiSaveRunnable(ChatCustomEmojiItemView view, String url,
      SimpleDraweeView imageView, File file, boolean flag) {
    this.view = view;
    this.url = url;
    this.imageView = imageView;
    this.file = file;
    this.flag = flag;
  }

  @Override public void run() {
    view.loadEmojiFromFile(url, imageView, file, flag);
  }

  public static Runnable create(ChatCustomEmojiItemView view, String url, SimpleDraweeView imageView,
      File file, boolean flag) {
    return new ChatCustomEmojiSaveRunnable(view, url, imageView, file, flag);
  }
}
