package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.util.FileUtils.CachedThumbnail;

/**
 * Runnable that, when run, hands a stored CachedThumbnail to the view's showCachedThumbnail; it
 * runs on whichever thread executes it, so the caller picks where the view update happens.
 */
final class SelectPhotoCallbackRunnable implements java.lang.Runnable {

  private final ChatSelectPhotoItemView view;

  private final CachedThumbnail listener;

  private SelectPhotoCallbackRunnable(ChatSelectPhotoItemView view, CachedThumbnail listener) {
    this.view = view;
    this.listener = listener;
  }

  public static java.lang.Runnable create(
      ChatSelectPhotoItemView view, CachedThumbnail listener) {
    return new SelectPhotoCallbackRunnable(view, listener);
  }

  @Override
  public void run() {
    view.showCachedThumbnail(listener);
  }
}
