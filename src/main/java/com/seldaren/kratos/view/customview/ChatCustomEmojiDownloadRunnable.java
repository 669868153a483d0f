package com.seldaren.kratos.view.customview;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * Defers downloadEmoji with all seven arguments fixed at creation. If imageView has been
 * reused for another message by the time this runs, it is still the one passed.
 */
final class ChatCustomEmojiDownloadRunnable implements Runnable {
  private final ChatCustomEmojiItemView view;

  private final String url;

  private final String localPath;

  private final String cacheKey;

  private final SimpleDraweeView imageView;

  private final File cacheFile;

  private final boolean autoPlay;

  private ChatCustomEmojiDownloadRunnable(ChatCustomEmojiItemView view, String url, String localPath,
      String cacheKey, SimpleDraweeView imageView, File cacheFile, boolean autoPlay) {
    this.view = view;
    this.url = url;
    this.localPath = localPath;
    this.cacheKey = cacheKey;
    this.imageView = imageView;
    this.cacheFile = cacheFile;
    this.autoPlay = autoPlay;
  }

  @Override public void run() {
    view.downloadEmoji(url, localPath, cacheKey, imageView, cacheFile, autoPlay);
  }

  public static Runnable create(ChatCustomEmojiItemView view, String url, String localPath,
      String cacheKey, SimpleDraweeView imageView, File cacheFile, boolean autoPlay) {
    return new ChatCustomEmojiDownloadRunnable(view, url, localPath, cacheKey, imageView, cacheFile, autoPlay);
  }
}
