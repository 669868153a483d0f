package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.request.LocalPhotoData;

/**
 * Runnable that defers view.loadThumbnailFromData for a given photo until it is run, carrying both
 * the view and the photo so the call can be posted or scheduled as a plain Runnable.
 */
final class SelectPhotoDataRunnable implements java.lang.Runnable {

  private final ChatSelectPhotoItemView view;

  private final LocalPhotoData photoData;

  private SelectPhotoDataRunnable(ChatSelectPhotoItemView view,
      LocalPhotoData photoData) {
    this.view = view;
    this.photoData = photoData;
  }

  public static java.lang.Runnable create(
      ChatSelectPhotoItemView view,
      LocalPhotoData photoData) {
    return new SelectPhotoDataRunnable(view,photoData);
  }

  @Override
  public void run() {
    view.loadThumbnailFromData(photoData);
  }
}
